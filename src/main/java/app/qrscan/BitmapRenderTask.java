/*
 * Draws path, scaled by scaleX and scaleY, in color onto a new PREVIEW_SIZE square ARGB_8888
 * bitmap. It then hands owner, callback, the bitmap and 10 to a ResultDispatch passed to
 * AndroidUtilities.h3.
 */
package app.qrscan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.results.ResultDispatch;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;

/**
 * Renders a filled path into a square bitmap and delivers the bitmap,
 * or null on failure, on the UI thread.
 */
public final class BitmapRenderTask implements Runnable {

    public final int color;
    public final Path path;
    public final float scaleX;
    public final float scaleY;
    public final RenderCallback callback;
    public final ChatLayout owner;
    public BitmapRenderTask(ChatLayout owner, float scaleX, float scaleY, int color, Path path, RenderCallback callback) {
        this.owner = owner;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.color = color;
        this.path = path;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        int color = this.color;
        Path path = this.path;
        Bitmap bitmap = null;
        try {
            int size = ChatLayout.PREVIEW_SIZE;
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Path coordinates are scaled before drawing, so anything that lands outside the
            // PREVIEW_SIZE square is cut off.
            canvas.scale(scaleX, scaleY);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setColor(color);
            canvas.drawPath(path, paint);
            bitmap.prepareToDraw();
        } catch (Throwable e) {
            FileLog.g(e);
            // Any Throwable, including an OutOfMemoryError from createBitmap, yields null, so the
            // dispatch below still happens.
            bitmap = null;
        }
        AndroidUtilities.h3(new ResultDispatch(owner,  callback, bitmap, 10));
    }
}
