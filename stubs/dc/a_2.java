package dc;

/**
 * Stands for ZXing's ChecksumException (final, and its base class can't be extended outside ZXing):
 * the code's error correction could not repair it. {@code a} gives the instance.
 */
public final class a_2 extends Exception {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
        super(null, null, false, false);
    }

    public static a_2 a() {
        return INSTANCE;
    }
}
