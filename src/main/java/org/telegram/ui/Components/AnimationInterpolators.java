package org.telegram.ui.Components;

import android.view.animation.Interpolator;

/** The curves of {@link CubicBezierInterpolator} under the names the call screen uses. */
public final class AnimationInterpolators {
    /** The standard ease in and out. */
    public static final Interpolator standard = CubicBezierInterpolator.DEFAULT;

    private AnimationInterpolators() {
    }
}
