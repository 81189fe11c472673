package frames;

import android.graphics.Bitmap;

/**
 * Turns a bitmap into the value a bitmap cache keeps for it (an id, or a converted bitmap).
 * ObjectHolder type 13 calls it only when the bitmap differs from the last one it saw.
 */
public interface FrameConverter {
    Object convert(Bitmap bitmap);
}
