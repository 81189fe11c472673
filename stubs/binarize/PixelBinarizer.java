package binarize;

import com.google.zxing.common.HybridBinarizer;

import pixels.PixelSource;

/** Twin of ZXing's HybridBinarizer under the name the scanner uses. */
public class PixelBinarizer {
    public final HybridBinarizer binarizer;

    public PixelBinarizer(PixelSource source) {
        binarizer = new HybridBinarizer(source.source);
    }
}
