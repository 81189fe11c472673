package frames;

import android.graphics.RectF;

import imaging.FrameBuffer;

import java.nio.ByteBuffer;

/** Stands for a frame renderer: renders its bounds to RGBA pixels and keeps a captured frame. */
public final class FrameRenderer {
    public final RenderSurface surface = new RenderSurface();
    public final RectF bounds = new RectF();
    public boolean capturing;
    public FrameBuffer frameBuffer;

    public RectF getBounds() {
        return bounds;
    }

    /** The pixels of {@code area}, 4 bytes each. */
    public RenderResult render(RectF area, boolean capture, boolean flip, boolean premultiplied) {
        int size = Math.max(0, (int) area.width()) * Math.max(0, (int) area.height()) * 4;
        return new RenderResult(ByteBuffer.allocateDirect(size));
    }

    public void finish(boolean keep) {
        capturing = keep;
    }
}
