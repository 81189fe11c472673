package com.google.android.gms.internal.vision;

/**
 * Twin of the small float helpers that the app's drawing code calls under this name.
 */
public final class r0_2 {
    private r0_2() {
    }

    /** {@code (from - to) * fraction + to}: the point {@code fraction} of the way from {@code to} back toward {@code from}. */
    public static float z(float from, float to, float fraction, float base) {
        return (from - to) * fraction + base;
    }

    /** {@code value / max} of the way from {@code atZero} to {@code atMax}. */
    public static float b(float value, float max, float atMax, float atZero) {
        return (value / max) * (atMax - atZero) + atZero;
    }
}
