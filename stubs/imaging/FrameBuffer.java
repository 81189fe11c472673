package imaging;

import android.graphics.RectF;

import java.nio.ByteBuffer;

/** Stands for a captured frame: its pixels, its rotation and the bounds they cover. */
public final class FrameBuffer {
    public final ByteBuffer pixels;
    public final int rotation;
    public final RectF bounds;

    public FrameBuffer(ByteBuffer pixels, int rotation, RectF bounds) {
        this.pixels = pixels;
        this.rotation = rotation;
        this.bounds = bounds;
    }
}
