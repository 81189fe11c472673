package app.motion;

import animators.AnimatedValue;
import animators.AnimatedValueListener;

/** Hears the steps of {@link MediaCallbacks}, each known by the tag it was made with. */
public interface TickListener extends AnimatedValueListener {
    /** {@code fraction} (0 to 1) of the running move of value {@code tag} is done. */
    void onTick(float fraction, int tag);

    /** Value {@code tag} is now {@code value}, moving at {@code rate} per second. */
    void onStateChanged(int tag, float value, float rate, AnimationState state);

    @Override
    default void onProgress(float progress, int id) {
        onTick(progress, id);
    }

    @Override
    default void onValueChanged(int id, float value, float velocity, AnimatedValue animatedValue) {
        onStateChanged(id, value, velocity, (AnimationState) animatedValue);
    }

    @Override
    default void onAnimationsEnd() {
    }
}
