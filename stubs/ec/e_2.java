package ec;

import com.google.zxing.common.DecoderResult;

import java.util.List;

/**
 * Twin of ZXing's DecoderResult (a final class): the result {@code result} of decoding a code, and
 * {@code g} the number of errors corrected.
 */
public final class e_2 {
    public final DecoderResult result;
    public Integer g;

    public e_2(byte[] rawBytes, String text, List<byte[]> byteSegments, String ecLevel, int saSequence, int saParity,
            int symbologyModifier) {
        result = new DecoderResult(rawBytes, text, byteSegments, ecLevel, saSequence, saParity, symbologyModifier);
    }
}
