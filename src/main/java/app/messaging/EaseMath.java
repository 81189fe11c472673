package app.messaging;

import org.telegram.ui.Components.CubicBezierInterpolator;

/** Easing of animation progress. */
public final class EaseMath {
    private EaseMath() {
    }

    /** {@code progress} (0 to 1) along the app's usual ease. */
    public static float ease(float progress) {
        return CubicBezierInterpolator.DEFAULT.getInterpolation(progress);
    }
}
