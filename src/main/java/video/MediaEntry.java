package video;

import android.graphics.Bitmap;

import androidx.media3.common.ColorInfo;

/** A video being shown: its size, its colour information, and a preview bitmap until it plays. */
public class MediaEntry {
    public int width;
    public int height;
    public ColorInfo hdrInfo;
    public Bitmap previewBitmap;
    /** Runs when the size changes. */
    public Runnable sizeChangedListener;

    /** Tells {@link #sizeChangedListener} that the size changed. */
    public void notifySizeChanged() {
        if (sizeChangedListener != null) {
            sizeChangedListener.run();
        }
    }
}
