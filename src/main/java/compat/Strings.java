package compat;

/** String joins that the code calls by name. */
public final class Strings {
    private Strings() {
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String join3(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
