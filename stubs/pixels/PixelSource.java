package pixels;

import com.google.zxing.RGBLuminanceSource;

/** Twin of ZXing's RGBLuminanceSource under the name the scanner uses. */
public class PixelSource {
    public final RGBLuminanceSource source;

    public PixelSource(int width, int height, int[] pixels) {
        source = new RGBLuminanceSource(width, height, pixels);
    }
}
