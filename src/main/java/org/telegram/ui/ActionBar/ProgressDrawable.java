/*
 * Draws a stroked arc of 270 degrees that turns once a second, redrawing itself each frame until
 * stop clears the running flag. The constructor sets a round 2dp stroke, and draw reads the clock
 * for the arc's start angle and then asks for the next frame.
 */
package org.telegram.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import org.telegram.messenger.AndroidUtilities;

/** A spinning arc that shows work going on, until {@link #stop}. */
public class ProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean running = true;

    public ProgressDrawable(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
        paint.setColor(color);
    }

    /** Stops the spinning; {@code onStopped}, when given, runs once it stopped. */
    public void stop(Runnable onStopped) {
        running = false;
        invalidateSelf();
        if (onStopped != null) {
            onStopped.run();
        }
    }

    /** The arc's colour. */
    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!running) {
            return;
        }
        // Insetting by the stroke width keeps the whole stroke inside the bounds.
        float inset = paint.getStrokeWidth();
        rect.set(getBounds());
        rect.inset(inset, inset);
        // The start angle turns 360 degrees each second: 250 ms into a second gives 90 degrees.
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(rect, start, 270, false, paint);
        // Asking for another draw keeps the spin going; after stop, draw returns early and the
        // loop ends.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
