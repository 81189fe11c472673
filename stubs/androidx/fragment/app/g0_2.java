package androidx.fragment.app;

/**
 * Stands for the fragment manager's record of a launch (library internals): {@code a} is the
 * launching fragment's who, {@code b} the request code.
 */
public final class g0_2 {
    public final String a;
    public final int b;

    public g0_2(String who, int requestCode) {
        a = who;
        b = requestCode;
    }
}
