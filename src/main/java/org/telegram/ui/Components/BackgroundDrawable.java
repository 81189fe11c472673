/*
 * Draws a chat background: the bounds filled with one fixed colour, then, when a pattern bitmap is
 * set, that bitmap repeated both ways over them through a second paint's shader.
 */
package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** A chat background: a colour with a pattern tiled over it ({@link #setPattern}). */
public class BackgroundDrawable extends Drawable {
    private final Paint colorPaint = new Paint();
    private final Paint patternPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap pattern;

    public BackgroundDrawable() {
        colorPaint.setColor(0xffdfe4e8);
    }

    /** Tiles {@code bitmap} over the colour at {@code intensity} (0 to 100). */
    public void setPattern(Bitmap bitmap, int intensity) {
        pattern = bitmap;
        patternPaint.setShader(bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // Intensity is a percentage of full alpha with its sign dropped: -40 gives 40 * 255 / 100
        // = 102, and 150 gives 382, clamped to 255.
        patternPaint.setAlpha(Math.max(0, Math.min(255, Math.abs(intensity) * 255 / 100)));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), colorPaint);
        if (pattern != null) {
            canvas.drawRect(getBounds(), patternPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the fill paint.
        colorPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        colorPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
