package com.google.android.gms.internal.vision;

/**
 * Twin of the small float and string helpers that the app's code calls under this name.
 */
public final class r0_2 {
    private r0_2() {
    }

    /** A string builder that starts with {@code start}. */
    public static StringBuilder m(String start) {
        return new StringBuilder(start);
    }

    /** {@code (from - to) * fraction + to}: the point {@code fraction} of the way from {@code to} back toward {@code from}. */
    public static float z(float from, float to, float fraction, float base) {
        return (from - to) * fraction + base;
    }

    /** {@code value / max} of the way from {@code atZero} to {@code atMax}. */
    public static float b(float value, float max, float atMax, float atZero) {
        return (value / max) * (atMax - atZero) + atZero;
    }

    /** {@code (a * b + c) * d}: {@code d} scaled by {@code c} plus {@code a} parts of {@code b}. */
    public static float B(float a, float b, float c, float d) {
        return (a * b + c) * d;
    }

    /** {@code (c - a * b) * d}: {@code d} scaled by {@code c} less {@code a} parts of {@code b}. */
    public static float C(float a, float b, float c, float d) {
        return (c - a * b) * d;
    }

    /** {@code a * b * c + d}. */
    public static float w(float a, float b, float c, float d) {
        return a * b * c + d;
    }

    /** {@code a * b + c * d}. */
    public static float y(float a, float b, float c, float d) {
        return a * b + c * d;
    }
}
