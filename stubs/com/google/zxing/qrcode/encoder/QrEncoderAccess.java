package com.google.zxing.qrcode.encoder;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/** Reaches the package-private capacity check of ZXing's QR encoder for the app's segment list. */
public final class QrEncoderAccess {
    private QrEncoderAccess() {
    }

    /** Whether that many data bits fit in the version's data codewords at this error correction level. */
    public static boolean willFit(int numInputBits, Version version, ErrorCorrectionLevel ecLevel) {
        return Encoder.willFit(numInputBits, version, ecLevel);
    }
}
