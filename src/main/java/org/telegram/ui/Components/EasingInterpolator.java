package org.telegram.ui.Components;

/** Twin of {@link CubicBezierInterpolator} under the name the search fields use. */
public class EasingInterpolator extends CubicBezierInterpolator {
    /** The standard curve, as {@link CubicBezierInterpolator#DEFAULT}. */
    public static final EasingInterpolator DEFAULT = new EasingInterpolator(0.25, 0.1, 0.25, 1);

    public EasingInterpolator(double x1, double y1, double x2, double y2) {
        super(x1, y1, x2, y2);
    }
}
