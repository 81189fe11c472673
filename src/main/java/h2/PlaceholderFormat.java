package h2;

/** Layout arithmetic. */
public final class PlaceholderFormat {
    private PlaceholderFormat() {
    }

    /** {@code (size - end) / parts + start}: e.g. the centre of a span between two insets. */
    public static int centerX(int size, int end, int parts, int start) {
        return (size - end) / parts + start;
    }
}
