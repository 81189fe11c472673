package org.telegram.ui;

/** String joins that the code calls by name. */
public final class TextConcat extends app.text.TextConcat {
    private TextConcat() {
    }

    /** {@code a}, {@code separator} and {@code b} appended to {@code builder}, as a string. */
    public static String join(Object a, String separator, Object b, StringBuilder builder) {
        builder.append(a);
        builder.append(separator);
        builder.append(b);
        return builder.toString();
    }
}
