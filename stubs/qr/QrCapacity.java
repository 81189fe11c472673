package qr;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.QrEncoderAccess;

import qrcode.QrVersion;

/** Twin of ZXing's QR encoder capacity check (Encoder.willFit, package-private there). */
public final class QrCapacity {
    private QrCapacity() {
    }

    public static boolean fits(int bits, QrVersion version, ErrorCorrectionLevel errorLevel) {
        return QrEncoderAccess.willFit(bits, version.version, errorLevel);
    }
}
