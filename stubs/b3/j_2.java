package b3;

import com.google.zxing.qrcode.decoder.Version;

/** Twin of ZXing's Version.ECBlocks (a final class): {@code b} error-correction codewords per block, {@code c} the block groups. */
public final class j_2 {
    public final int b;
    public final e2.t0_2[] c;

    public j_2(Version.ECBlocks blocks) {
        b = blocks.getECCodewordsPerBlock();
        Version.ECB[] groups = blocks.getECBlocks();
        c = new e2.t0_2[groups.length];
        for (int i = 0; i < groups.length; i++) {
            c[i] = new e2.t0_2(groups[i]);
        }
    }
}
