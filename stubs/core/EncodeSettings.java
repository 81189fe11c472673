package core;

import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.Charset;

/**
 * Stands for ZXing's minimal QR encoder (package-private there) as its segment list reads it: the
 * text being encoded, the charsets that can encode it (the library's ECIEncoderSet), whether the
 * code starts with FNC1 (GS1) and the error correction level.
 */
public final class EncodeSettings {
    public final String text;
    public final ECIEncoderSet charsets;
    public final boolean useFnc1;
    public final ErrorCorrectionLevel errorLevel;

    /** priorityCharset may be null; then the first charset that can encode the text is preferred. */
    public EncodeSettings(String text, Charset priorityCharset, boolean useFnc1, ErrorCorrectionLevel errorLevel) {
        this.text = text;
        this.charsets = new ECIEncoderSet(text, priorityCharset, -1);
        this.useFnc1 = useFnc1;
        this.errorLevel = errorLevel;
    }
}
