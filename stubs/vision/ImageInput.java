package vision;

import android.graphics.Bitmap;

/** Stands for ML Kit's input image; a bitmap input has format {@code -1}. */
public final class ImageInput {

    /** The image format: -1 for a bitmap, else an {@code ImageFormat} code. */
    public final int format;
    public final Bitmap bitmap;

    /** An input over a bitmap. */
    public ImageInput(Bitmap bitmap) {
        this.format = -1;
        this.bitmap = bitmap;
    }
}
