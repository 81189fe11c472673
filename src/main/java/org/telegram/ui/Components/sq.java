package org.telegram.ui.Components;

/** Obfuscated name of {@link CubicBezierInterpolator}; {@code h} is EASE_OUT_QUINT, {@code g} EASE_OUT, {@code f} DEFAULT. */
public class sq extends CubicBezierInterpolator {
    public static final CubicBezierInterpolator h = EASE_OUT_QUINT;
    public static final CubicBezierInterpolator g = EASE_OUT;
    public static final CubicBezierInterpolator f = DEFAULT;

    public sq(double x1, double y1, double x2, double y2) {
        super(x1, y1, x2, y2);
    }
}
