package org.telegram.ui.ActionBar;

/** Maps animation progress onto values. */
public final class InterpolatorUtils {
    private InterpolatorUtils() {
    }

    /**
     * Goes from {@code from} to {@code to} while {@code progress} runs from 0 to {@code end}, and
     * stays at {@code to} after that. Example: (0.3, 0.6, 1, 0) gives 0.5.
     */
    public static float interpolate(float progress, float end, float from, float to) {
        float fraction = Math.max(0f, Math.min(1f, progress / end));
        return from + (to - from) * fraction;
    }
}
