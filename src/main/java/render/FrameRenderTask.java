package render;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

import org.telegram.messenger.AndroidUtilities;

/** A step of a {@link FrameRenderer}; {@code kind} picks it. */
public final class FrameRenderTask implements Runnable {
    public final FrameRenderer renderer;
    public final int index;
    public final int kind;

    public FrameRenderTask(FrameRenderer renderer, int index, int kind) {
        this.renderer = renderer;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // On the render queue: the frame index starts as a copy of the frame shown, and
                // only renderRect is cleared and drawn again. The view then shows it.
                Canvas canvas = new Canvas(renderer.buffers[index]);
                canvas.drawBitmap(renderer.buffers[renderer.bufferIndex], 0, 0, null);
                canvas.clipRect(renderer.renderRect);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                renderer.drawContent(canvas);
                AndroidUtilities.runOnUIThread(new FrameRenderTask(renderer, index, 1));
                break;
            }
            case 1:
                // On the UI thread: the new frame is shown and the next may start.
                renderer.bufferIndex = index;
                renderer.rendering = false;
                renderer.view.invalidate();
                break;
        }
    }
}
