package org.telegram.ui.Components;

import android.animation.TimeInterpolator;

/** The easing curves of the app's animations; an Easing is itself a curve that animations take. */
public final class Easing implements TimeInterpolator {
    private final TimeInterpolator curve;

    private Easing() {
        this(CubicBezierInterpolator.DEFAULT);
    }

    private Easing(TimeInterpolator curve) {
        this.curve = curve;
    }

    /** A quick start that settles softly: the default curve of value animations. */
    public static final TimeInterpolator INTERPOLATOR = new CubicBezierInterpolator(0.23, 1, 0.32, 1);

    /** The standard curve of short transitions: a gentle start and a soft stop. */
    public static final Easing DEFAULT = new Easing(CubicBezierInterpolator.DEFAULT);
    /** Starts fast and slows to a stop. */
    public static final Easing EASE_OUT = new Easing(CubicBezierInterpolator.EASE_OUT);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
