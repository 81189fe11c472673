package org.dorveno.auth;

import org.telegram.messenger.AndroidUtilities;

/** Sizes worked out from a layout's width. */
public final class LayoutMath {
    private LayoutMath() {
    }

    /** What is left of {@code width} after {@code count} margins of {@code marginDp}. */
    public static int availableWidth(float marginDp, int width, int count) {
        return Math.max(0, width - count * AndroidUtilities.dp(marginDp));
    }

    /** {@code a * b / c + d}. */
    public static float mulDivAdd(float a, float b, float c, float d) {
        return a * b / c + d;
    }
}
