package com.google.zxing.qrcode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

/**
 * Reaches the package-private parts of ZXing's QR decoder (its bit matrix parser, format
 * information and data masks) for the app's own decoder, which calls them one by one.
 */
public final class QrDecoderAccess {
    private QrDecoderAccess() {
    }

    /** A parser of the code's modules; a size that no QR code has is a format error. */
    public static Object parser(BitMatrix bits) throws FormatException {
        return new BitMatrixParser(bits);
    }

    public static Version readVersion(Object parser) throws FormatException {
        return ((BitMatrixParser) parser).readVersion();
    }

    public static ErrorCorrectionLevel readErrorCorrectionLevel(Object parser) throws FormatException {
        return ((BitMatrixParser) parser).readFormatInformation().getErrorCorrectionLevel();
    }

    public static int readDataMask(Object parser) throws FormatException {
        return ((BitMatrixParser) parser).readFormatInformation().getDataMask();
    }

    /** Whether data mask {@code mask} (0 to 7) flips the module at row {@code i}, column {@code j}. */
    public static boolean isMasked(int mask, int i, int j) {
        return DataMask.values()[mask].isMasked(i, j);
    }
}
