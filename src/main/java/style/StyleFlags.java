package style;

/** Reads the block style that text style flags keep in their low four bits. */
public final class StyleFlags {
    private StyleFlags() {
    }

    /** Whether the block style of {@code flags} is {@code style}. */
    public static boolean hasStyle(int flags, int style) {
        return (flags & 0xf) == style;
    }
}
