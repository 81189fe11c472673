package org.telegram.messenger;

/** Sums of pixel values with a dp offset. */
public final class NumUtils {
    private NumUtils() {
    }

    /** {@code value} less the part of {@code extent} beyond {@code dp} dp: value - (extent - dp). */
    public static int subtractDpOffset(float dp, int extent, int value) {
        return value - extent + AndroidUtilities.dp(dp);
    }

    /** {@code start} + {@code dp} dp + {@code size}. */
    public static int addDp(float dp, int start, int size) {
        return start + AndroidUtilities.dp(dp) + size;
    }
}
