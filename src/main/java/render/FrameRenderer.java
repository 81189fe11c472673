package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import org.telegram.messenger.DispatchQueue;

/**
 * Draws what a view shows off the UI thread, into one of two bitmaps: the parts that changed
 * ({@link #invalidRect}) at most once per 32 ms, on {@link #renderQueue}; the view then shows
 * the bitmap of {@link #bufferIndex}. Subclasses say what is drawn ({@link #drawContent}).
 */
public abstract class FrameRenderer {
    /** The view that shows the frames. */
    public final View view;
    /** The two frames: the one shown and the one being drawn. */
    public final Bitmap[] buffers = new Bitmap[2];
    /** The frame the view shows. */
    public int bufferIndex;
    /** What changed since the last frame was started. */
    public final Rect invalidRect = new Rect();
    /** What the frame being drawn redraws. */
    public final Rect renderRect = new Rect();
    /** When the last frame was started (ms). */
    public long lastFrameTime;
    /** Whether a frame is being drawn. */
    public boolean rendering;
    /** Whether a frame callback is posted. */
    public boolean frameScheduled;
    public final DispatchQueue renderQueue = new DispatchQueue("FrameRenderer");

    public FrameRenderer(View view, int width, int height) {
        this.view = view;
        buffers[0] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        buffers[1] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Draws the content; the canvas is clipped to the part redrawn. */
    protected abstract void drawContent(Canvas canvas);
}
