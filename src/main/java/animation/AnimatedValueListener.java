package animation;

/**
 * An {@link animators.AnimatedValueListener} under the method names that some views implement:
 * {@link #onAnimationEnd} takes the steps' progress, {@link #onAnimationUpdate} their values.
 */
public interface AnimatedValueListener extends animators.AnimatedValueListener {
    /** {@code progress}: the fraction (0 to 1) of the running animation of value {@code id}. */
    void onAnimationEnd(float progress, int id);

    /** Value {@code id} is now {@code value}, moving at {@code velocity} per second. */
    void onAnimationUpdate(int id, float value, float velocity, AnimatedValue animatedValue);

    @Override
    default void onProgress(float progress, int id) {
        onAnimationEnd(progress, id);
    }

    @Override
    default void onValueChanged(int id, float value, float velocity, animators.AnimatedValue animatedValue) {
        onAnimationUpdate(id, value, velocity, (AnimatedValue) animatedValue);
    }

    @Override
    default void onAnimationsEnd() {
    }
}
