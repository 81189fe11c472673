package gc;

/** Stands for ZXing's ReedSolomonException (a final class): too many errors to correct. */
public final class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
