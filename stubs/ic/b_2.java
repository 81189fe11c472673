package ic;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/** Twin of ZXing's ErrorCorrectionLevel (an enum; the same constants in the same order). */
public enum b_2 {
    L, M, Q, H;

    public final ErrorCorrectionLevel level() {
        return ErrorCorrectionLevel.valueOf(name());
    }
}
