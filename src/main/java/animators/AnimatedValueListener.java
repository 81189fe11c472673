package animators;

/** Told of the steps of {@link AnimatedValue}s, each known by the id it was made with. */
public interface AnimatedValueListener {
    /** {@code progress}: the fraction (0 to 1) of the running animation of value {@code id}. */
    void onProgress(float progress, int id);

    /** Value {@code id} is now {@code value}, moving at {@code velocity} per second. */
    void onValueChanged(int id, float value, float velocity, AnimatedValue animatedValue);

    /** The running animation has ended. */
    void onAnimationsEnd();
}
