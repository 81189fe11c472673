package vision;

import android.graphics.Point;

/** Stand-in for Play Services vision's Barcode (not served): the decoded text and its corners. */
public class DetectedCode {
    public String rawValue;
    public Point[] cornerPoints;
}
