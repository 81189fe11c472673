package ea;

/** Stands for ZXing's DataBlock (package-private): {@code a} data codewords of the block's codewords {@code b}. */
public final class l_2 {
    public final int a;
    public final byte[] b;

    public l_2(int numDataCodewords, byte[] codewords) {
        a = numDataCodewords;
        b = codewords;
    }
}
