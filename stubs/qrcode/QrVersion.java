package qrcode;

import com.google.zxing.qrcode.decoder.Version;

/** Twin of ZXing's QR code {@link Version} (a final class): holds the library's version. */
public final class QrVersion {
    public final Version version;

    private QrVersion(Version version) {
        this.version = version;
    }

    /** 1 to 40. */
    public int getNumber() {
        return version.getVersionNumber();
    }

    public static QrVersion forNumber(int number) {
        return new QrVersion(Version.getVersionForNumber(number));
    }
}
