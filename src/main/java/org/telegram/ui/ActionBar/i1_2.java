package org.telegram.ui.ActionBar;

import android.view.animation.Interpolator;

import org.telegram.ui.Components.CubicBezierInterpolator;

/** The curve that views follow as the keyboard opens or closes, under its obfuscated names ({@code w}). */
public final class i1_2 {
    public static final Interpolator keyboardInterpolator = new CubicBezierInterpolator(0.199, 0.01, 0.2, 1);
    public static final Interpolator w = keyboardInterpolator;

    private i1_2() {
    }
}
