package app.util;

/** Number helpers. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** {@code value} kept within {@code min} and {@code max}. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
