package animation;

/**
 * A float that is put at a value at once or moved to one over time; {@link MediaCallbacks} is one
 * ({@link animators.AnimatedValue} does the moving).
 */
public interface ValueAnimation {
    void setValue(float value);

    void animateTo(float target);
}
