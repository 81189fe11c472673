package org.telegram.ui.Components;

import android.animation.TimeInterpolator;

/** The easing curves of the app's animations. */
public final class Easing {
    private Easing() {
    }

    /** A quick start that settles softly: the default curve of value animations. */
    public static final TimeInterpolator INTERPOLATOR = new CubicBezierInterpolator(0.23, 1, 0.32, 1);
}
