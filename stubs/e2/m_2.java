package e2;

import androidx.media3.common.ColorInfo;

/**
 * Stands for Media3's ColorInfo (a final class) under the name the app's hubs use: the colour
 * space, range and transfer, the HDR static info and the luma and chroma bit depths; {@code i} to
 * {@code n} their bundle keys, in that order.
 */
public final class m_2 {
    public static final String i = Integer.toString(0, Character.MAX_RADIX);
    public static final String j = Integer.toString(1, Character.MAX_RADIX);
    public static final String k = Integer.toString(2, Character.MAX_RADIX);
    public static final String l = Integer.toString(3, Character.MAX_RADIX);
    public static final String m = Integer.toString(4, Character.MAX_RADIX);
    public static final String n = Integer.toString(5, Character.MAX_RADIX);

    /** The same colour info as Media3's class. */
    public final ColorInfo info;

    public m_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo, int lumaBitdepth, int chromaBitdepth) {
        info = new ColorInfo.Builder()
                .setColorSpace(colorSpace)
                .setColorRange(colorRange)
                .setColorTransfer(colorTransfer)
                .setHdrStaticInfo(hdrStaticInfo)
                .setLumaBitdepth(lumaBitdepth)
                .setChromaBitdepth(chromaBitdepth)
                .build();
    }
}
