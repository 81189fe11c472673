package dc;

/**
 * Stands for ZXing's FormatException (final, and its base class can't be extended outside ZXing):
 * the code's data does not read as a valid code. {@code a} gives the instance.
 */
public final class c_2 extends Exception {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
        super(null, null, false, false);
    }

    public static c_2 a() {
        return INSTANCE;
    }
}
