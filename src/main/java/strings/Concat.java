package strings;

/** Joins strings into a builder and hands back the result. */
public final class Concat {
    private Concat() {
    }

    /** {@code builder} with {@code first} and {@code second} appended, as a string. */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** {@code builder} with {@code number} and then {@code suffix} appended, as a string. */
    public static String appendNumber(long number, String suffix, StringBuilder builder) {
        return builder.append(number).append(suffix).toString();
    }
}
