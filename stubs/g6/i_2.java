package g6;

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Twin of ZXing's ReedSolomonDecoder (a final class) over the field {@code field}: {@code l} is
 * decodeWithECCount. {@code kind} is the kind it was made for by the app's merged code.
 */
public final class i_2 {
    private final ReedSolomonDecoder decoder;
    public final int kind;

    public i_2(gc.a_2 field, int kind) {
        decoder = new ReedSolomonDecoder(field.field);
        this.kind = kind;
    }

    /** Corrects {@code received} in place, {@code twoS} of its codewords being error correction; the count corrected. */
    public int l(int[] received, int twoS) throws gc.c_2 {
        try {
            return decoder.decodeWithECCount(received, twoS);
        } catch (ReedSolomonException e) {
            throw new gc.c_2(e.getMessage());
        }
    }
}
