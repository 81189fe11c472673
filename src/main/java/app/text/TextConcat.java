package app.text;

/** Joins texts as the compiler's string concatenation does. */
public class TextConcat {
    protected TextConcat() {
    }

    /** {@code prefix} followed by the text of {@code rest}. */
    public static String concat(String prefix, Object rest) {
        return prefix + rest;
    }
}
