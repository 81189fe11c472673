package org.telegram.ui.ActionBar;

/** Curves of drawing code. */
public final class CurveMath {
    private CurveMath() {
    }

    /** The product {@code a * b * c * d}: with three equal factors, the cube of one. */
    public static float cubic(float a, float b, float c, float d) {
        return a * b * c * d;
    }
}
