package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * A formula drawn from its rendered image in place of one character: w by h pixels, depth of them
 * below the baseline, tinted with color. The line grows to hold it.
 */
public class MathSpan extends ReplacementSpan {
    /** The view to redraw when the image changes; may be null. */
    public final View parent;
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final int depth;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();

    public MathSpan(View parent, Bitmap bitmap, int width, int height, int color, int depth) {
        this.parent = parent;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.depth = depth;
        bitmapPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
            fm.ascent = fm.top = Math.min(fm.ascent, depth - height);
            fm.descent = fm.bottom = Math.max(fm.descent, depth);
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        rect.set(x, y + depth - height, x + width, y + depth);
        canvas.drawBitmap(bitmap, null, rect, bitmapPaint);
    }
}
