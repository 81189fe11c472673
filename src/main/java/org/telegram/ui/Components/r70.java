/*
 * Draws a loading shimmer. A horizontal gradient 240dp wide has three stops (first colour, second
 * colour, first colour) and is shifted across the shape on every draw. Its position comes from the
 * time since the first draw, taken modulo one second. Nothing is drawn until g has supplied the
 * colours. a starts a 320ms fade, and c and d report whether that fade has finished or is still
 * running. draw keeps asking for the next frame until the fade ends.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import org.telegram.messenger.AndroidUtilities;

/**
 * A loading pulse over a shape ({@code y}, else the bounds): a band of light that sweeps across
 * once a second until it is told to disappear, then fades out.
 */
public class r70 extends Drawable {
    /**
     * Length of one sweep in milliseconds; the band's position repeats with this period.
     */
    private static final long SWEEP = 1000;
    /**
     * Length of the fade-out in milliseconds after a(); once it has passed, draw draws nothing.
     */
    private static final long DISAPPEAR = 320;

    /** When disappearing started; -1 while shown. */
    public long b = -1;
    /** When the sweep started; -1 until the first draw. */
    public long c = -1;
    /** Whether the shape's outline pulses too. */
    public boolean D;
    public Path y;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final Path boundsPath = new Path();
    private int color1;
    private int color2;
    private int strokeColor1;
    private int strokeColor2;
    private int alpha = 255;
    private LinearGradient fill;
    private LinearGradient stroke;

    public r70() {
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** The fill's two colours and the outline's two. */
    public void g(int fillFrom, int fillTo, int strokeFrom, int strokeTo) {
        // Gradients are rebuilt only when a colour changes, so calling g on every frame with the
        // same colours allocates nothing new.
        if (fill == null || color1 != fillFrom || color2 != fillTo) {
            color1 = fillFrom;
            color2 = fillTo;
            fill = new LinearGradient(0, 0, AndroidUtilities.dp(240), 0, new int[]{fillFrom, fillTo, fillFrom}, null, Shader.TileMode.CLAMP);
        }
        if (stroke == null || strokeColor1 != strokeFrom || strokeColor2 != strokeTo) {
            strokeColor1 = strokeFrom;
            strokeColor2 = strokeTo;
            stroke = new LinearGradient(0, 0, AndroidUtilities.dp(240), 0, new int[]{strokeFrom, strokeTo, strokeFrom}, null, Shader.TileMode.CLAMP);
        }
    }

    /** Starts disappearing. */
    public void a() {
        // Repeated calls keep the first start time, so a fade that has begun is not restarted.
        if (b < 0) {
            b = SystemClock.elapsedRealtime();
            invalidateSelf();
        }
    }

    /** Whether it has disappeared. */
    public boolean c() {
        return b >= 0 && SystemClock.elapsedRealtime() - b >= DISAPPEAR;
    }

    /** Whether it is disappearing. */
    public boolean d() {
        return b >= 0 && SystemClock.elapsedRealtime() - b < DISAPPEAR;
    }

    @Override
    public void draw(Canvas canvas) {
        // Returning here draws nothing and also skips the invalidateSelf at the end, which stops
        // the redraw loop.
        if (fill == null || c()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (c < 0) {
            c = now;
        }
        Rect bounds = getBounds();
        // Fade factor: for example, 160ms into the fade gives 1 - 160/320 = 0.5.
        float alpha = b < 0 ? 1f : 1f - (now - b) / (float) DISAPPEAR;
        // Phase runs from 0 to 1; for example, 2500ms after the first draw it is 500/1000 = 0.5.
        float phase = ((now - c) % SWEEP) / (float) SWEEP;
        float width = AndroidUtilities.dp(240);
        // At phase 0 the band lies one gradient width left of the bounds, and at phase 1 it
        // reaches the right edge. For example, with bounds 0..400, width 240 and phase 0.5, the
        // shift is -240 + 0.5 × 640 = 80.
        matrix.setTranslate(bounds.left - width + phase * (bounds.width() + width), 0);
        Path shape = y;
        if (shape == null) {
            // rewind reuses the path's storage instead of allocating a new path on each frame.
            boundsPath.rewind();
            boundsPath.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
            shape = boundsPath;
        }
        fill.setLocalMatrix(matrix);
        fillPaint.setShader(fill);
        // Multiplies the alpha from setAlpha by the fade factor: 255 × 0.5 gives 127.
        fillPaint.setAlpha((int) (this.alpha * alpha));
        canvas.drawPath(shape, fillPaint);
        if (D) {
            stroke.setLocalMatrix(matrix);
            strokePaint.setShader(stroke);
            strokePaint.setStrokeWidth(AndroidUtilities.dp(1));
            strokePaint.setAlpha((int) (this.alpha * alpha));
            canvas.drawPath(shape, strokePaint);
        }
        // Asks for the next frame every time so the sweep keeps moving.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // The stored value takes effect only at the next draw; the drawable does not redraw itself
        // here.
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        fillPaint.setColorFilter(filter);
        strokePaint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
