package ic;

/** Stands for ZXing's FormatInformation (package-private): {@code a} the error correction level, {@code b} the data mask. */
public final class c_2 {
    public final b_2 a;
    public final int b;

    public c_2(b_2 level, int dataMask) {
        a = level;
        b = dataMask;
    }
}
