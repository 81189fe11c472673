package ec;

import com.google.zxing.common.BitSource;

import java.util.Arrays;

/** Twin of ZXing's BitSource (a final class), reading from byte {@code offset} on: {@code a} is available, {@code c} readBits. */
public final class c_2 {
    private final BitSource source;

    public c_2(byte[] bytes, int offset) {
        source = new BitSource(offset == 0 ? bytes : Arrays.copyOfRange(bytes, offset, bytes.length));
    }

    public int a() {
        return source.available();
    }

    public int c(int numBits) {
        return source.readBits(numBits);
    }
}
