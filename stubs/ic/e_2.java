package ic;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * Twin of ZXing's Version (a final class): {@code a} the version number, {@code b} the alignment
 * pattern centres, {@code c} the error correction blocks by level (in b_2's order), {@code d} the
 * total codewords.
 */
public final class e_2 {
    public final Version v;
    public final int a;
    public final int[] b;
    public final b3.j_2[] c;
    public final int d;

    public e_2(Version version) {
        v = version;
        a = version.getVersionNumber();
        b = version.getAlignmentPatternCenters();
        d = version.getTotalCodewords();
        b_2[] levels = b_2.values();
        c = new b3.j_2[levels.length];
        for (int i = 0; i < levels.length; i++) {
            ErrorCorrectionLevel level = levels[i].level();
            c[i] = new b3.j_2(version.getECBlocksForLevel(level));
        }
    }
}
