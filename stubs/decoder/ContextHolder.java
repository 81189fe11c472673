package decoder;

import android.support.v4.media.session.a0_2;

import app.bridge.TypedHolder;

import binarize.PixelBinarizer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.qrcode.QRCodeReader;

import pixels.CodePoint;

/**
 * Twin of ZXing's QRCodeReader under the name the scanner uses: decodes the binarized image that a
 * {@link TypedHolder} holds, and answers with the result's twin.
 */
public class ContextHolder extends QRCodeReader {
    public ContextHolder(int kind) {
    }

    public a0_2 decode(TypedHolder image) throws Exception {
        Result result = decode(new BinaryBitmap(((PixelBinarizer) image.a).binarizer));
        ResultPoint[] found = result.getResultPoints();
        CodePoint[] points = null;
        if (found != null) {
            points = new CodePoint[found.length];
            for (int i = 0; i < found.length; i++) {
                points[i] = new CodePoint(found[i]);
            }
        }
        return new a0_2(result.getText(), points);
    }
}
