package anim;

import animators.AnimatedValue;
import animators.AnimatedValueListener;

/** Hears the steps of {@link MediaCallbacks}: each new value, and the fraction of the running move. */
public interface AnimationListener extends AnimatedValueListener {
    /** {@code fraction} (0 to 1) of the running move of value {@code id} is done. */
    void onAnimationFinished(float fraction, int id);

    /** Value {@code id} is now {@code value}, moving at {@code velocity} per second. */
    void onAnimationUpdate(int id, float value, float velocity, AnimationSource source);

    @Override
    default void onProgress(float progress, int id) {
        onAnimationFinished(progress, id);
    }

    @Override
    default void onValueChanged(int id, float value, float velocity, AnimatedValue animatedValue) {
        onAnimationUpdate(id, value, velocity, (AnimationSource) animatedValue);
    }

    @Override
    default void onAnimationsEnd() {
    }
}
