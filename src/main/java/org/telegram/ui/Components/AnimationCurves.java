package org.telegram.ui.Components;

import android.animation.TimeInterpolator;

/** The animation curves rich messages ease with; the app's own, under this name. */
public final class AnimationCurves {
    private AnimationCurves() {
    }

    public static final TimeInterpolator DEFAULT = CubicBezierInterpolator.DEFAULT;
}
