package org.telegram.messenger;

/** Arithmetic of space along a row. */
public final class SpaceMath {
    private SpaceMath() {
    }

    /** What is left of available after an item of width and a gap of gapDp before it; negative when it does not fit. */
    public static int consume(float gapDp, int width, int available) {
        return available - AndroidUtilities.dp(gapDp) - width;
    }
}
