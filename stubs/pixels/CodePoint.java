package pixels;

import com.google.zxing.ResultPoint;

/** Twin of ZXing's ResultPoint under the name the scanner uses, with its coordinates as fields. */
public class CodePoint extends ResultPoint {
    public final float x;
    public final float y;

    public CodePoint(ResultPoint point) {
        super(point.getX(), point.getY());
        x = point.getX();
        y = point.getY();
    }
}
