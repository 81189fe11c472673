package org.telegram.ui.ActionBar;

/** Small arithmetic of animations. */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** {@code value + delta}, kept within {@code min}..{@code max}. */
    public static float clamp(float value, float delta, float max, float min) {
        return Math.max(min, Math.min(max, value + delta));
    }
}
