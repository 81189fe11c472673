package c4;

import com.google.zxing.FormatException;
import com.google.zxing.qrcode.decoder.QrDecoderAccess;

/**
 * Twin of ZXing's QR BitMatrixParser (package-private, reached through QrDecoderAccess): {@code b}
 * the code's modules, {@code x} reads the format information, {@code z} the version.
 */
public final class n_2 {
    public final ec.b_2 b;
    private final Object parser;

    public n_2(ec.b_2 bits) throws dc.c_2 {
        b = bits;
        try {
            parser = QrDecoderAccess.parser(bits.m);
        } catch (FormatException e) {
            throw dc.c_2.a();
        }
    }

    public ic.c_2 x() throws dc.c_2 {
        try {
            ic.b_2 level = ic.b_2.valueOf(QrDecoderAccess.readErrorCorrectionLevel(parser).name());
            return new ic.c_2(level, QrDecoderAccess.readDataMask(parser));
        } catch (FormatException e) {
            throw dc.c_2.a();
        }
    }

    public ic.e_2 z() throws dc.c_2 {
        try {
            return new ic.e_2(QrDecoderAccess.readVersion(parser));
        } catch (FormatException e) {
            throw dc.c_2.a();
        }
    }
}
