package app.frame;

import android.graphics.Bitmap;

/**
 * Stands for ML Kit's input image as the frame telemetry reads it (the same thing as
 * {@code vision.ImageInput}); a bitmap input has format {@code -1}.
 */
public class FrameData {
    /** The image format: -1 for a bitmap, else an {@code ImageFormat} code. */
    public final int format;
    public final Bitmap bitmap;

    /** An input over a bitmap. */
    public FrameData(Bitmap bitmap) {
        this.format = -1;
        this.bitmap = bitmap;
    }
}
