package org.telegram.ui.Components;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/** Shared interpolators of the app's animations. */
public final class Interpolators {
    private Interpolators() {
    }

    /** The standard ease: a gentle start and a long gentle end. */
    public static final TimeInterpolator DEFAULT = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1);
    /** Starts at full speed and slows to a stop. */
    public static final TimeInterpolator easeOut = CubicBezierInterpolator.EASE_OUT;
    public static final CubicBezierInterpolator EASE_OUT = CubicBezierInterpolator.EASE_OUT;
    /** Starts fast and slows to the end. */
    public static final TimeInterpolator decelerate = new DecelerateInterpolator();
    /** The camera flip of a round video: slow out of the start, fast through the middle, slow into the end. */
    public static final TimeInterpolator CAMERA_FLIP = new CubicBezierInterpolator(0.42, 0, 0.58, 1);
}
