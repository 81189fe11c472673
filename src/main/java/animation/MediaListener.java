package animation;

import animators.AnimatedValue;
import animators.AnimatedValueListener;

/**
 * An {@link AnimatedValueListener} that hears each step as one call: the value's index, the
 * current value, its speed and the value itself.
 */
public interface MediaListener extends AnimatedValueListener {
    void onMediaUpdate(int animatorIndex, float value, float velocity, ValueAnimation caller);

    @Override
    default void onValueChanged(int id, float value, float velocity, AnimatedValue animatedValue) {
        onMediaUpdate(id, value, velocity, (ValueAnimation) animatedValue);
    }

    @Override
    default void onProgress(float progress, int id) {
    }

    @Override
    default void onAnimationsEnd() {
    }
}
