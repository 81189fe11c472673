package e2;

import com.google.zxing.qrcode.decoder.Version;

/** Twin of ZXing's Version.ECB (a final class): {@code a} blocks of {@code b} data codewords each. */
public final class t0_2 {
    public final int a;
    public final int b;

    public t0_2(Version.ECB ecb) {
        a = ecb.getCount();
        b = ecb.getDataCodewords();
    }
}
