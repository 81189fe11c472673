package outline;

/** Small sums of the action bar's layout. */
public final class Arith {
    private Arith() {
    }

    /**
     * The half width of a pill that shrinks around its centre: every edge moves in by the part of
     * {@code radius} that the shrink from {@code full} to {@code factor} takes off its height.
     */
    public static float scaledHalfSpan(float full, float factor, float radius, float half) {
        return Math.max(0f, half - radius * (full - factor));
    }

    /** The offset that centres {@code size} in {@code space} (split in {@code parts}), after {@code start}. */
    public static int centeredOffset(int space, int size, int parts, int start) {
        return start + (space - size) / parts;
    }
}
