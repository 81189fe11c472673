/*
 * Draws the back button as stroked lines in a 24 dp box: three lines form a left-pointing arrow,
 * or two diagonals form a cross when built rotated. The rotated flag is fixed at construction and
 * picks both the shape and which of the two colours is used; setAlpha scales that colour's own
 * alpha.
 */
package org.telegram.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;

/**
 * The action bar's back button in a 24 dp box: an arrow, or a cross when rotated, each in its own
 * colour.
 */
public class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean rotated;
    private int color = 0xffffffff;
    private int rotatedColor = 0xff808080;
    private int alpha = 255;

    public ArrowDrawable(boolean rotated) {
        this.rotated = rotated;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int value) {
        color = value;
        invalidateSelf();
    }

    public void setRotatedColor(int value) {
        rotatedColor = value;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float size = AndroidUtilities.dp(24);
        float inset = AndroidUtilities.dp(6);
        paint.setColor(rotated ? rotatedColor : color);
        // setColor resets the paint's alpha to the colour's, so scaling must follow it: a colour
        // with alpha 128 and setAlpha(128) draws at 128*128/255 = 64.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        paint.setStrokeWidth(AndroidUtilities.dp(2));
        if (rotated) {
            canvas.drawLine(inset, inset, size - inset, size - inset, paint);
            canvas.drawLine(size - inset, inset, inset, size - inset, paint);
        } else {
            // The shaft runs at mid height from 6 to 18 dp, and both head strokes start at the tip
            // (6, 12) and end at (12, 6) and (12, 18).
            float mid = size / 2;
            canvas.drawLine(inset, mid, size - inset, mid, paint);
            canvas.drawLine(inset, mid, mid, inset, paint);
            canvas.drawLine(inset, mid, mid, size - inset, paint);
        }
    }

    @Override
    public void setAlpha(int value) {
        alpha = value;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return AndroidUtilities.dp(24);
    }

    @Override
    public int getIntrinsicHeight() {
        return AndroidUtilities.dp(24);
    }
}
