package util;

/** Joins two values into one text, as string concatenation does. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
