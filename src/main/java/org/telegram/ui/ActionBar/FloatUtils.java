package org.telegram.ui.ActionBar;

/** Small float arithmetic that layout code repeats. */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** {@code value * scale * fraction + base}. */
    public static float multiplyAdd(float value, float scale, float fraction, float base) {
        return value * scale * fraction + base;
    }
}
