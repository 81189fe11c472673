package c3;

/**
 * Stands for the state of Media3's SntpClient, which the library keeps private: {@code b} the lock
 * that guards it, {@code c} whether the device clock's offset has been resolved.
 */
public final class b_2 {
    public static final Object b = new Object();
    public static boolean c;

    private b_2() {
    }
}
