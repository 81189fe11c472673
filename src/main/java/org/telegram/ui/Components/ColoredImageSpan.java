package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import org.telegram.messenger.ApplicationLoader;

/**
 * An icon in a line of text, in place of the characters it spans. It is tinted with the text's
 * colour while {@link #usePaintColor}, else with {@link #overrideColor} when that is set, else it
 * keeps its own colours.
 */
public class ColoredImageSpan extends ReplacementSpan {
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    public boolean usePaintColor = true;
    /** The tint when the text's colour is not used; 0 for none. */
    public int overrideColor;
    protected final Drawable drawable;
    private final int verticalAlignment;
    private int size;
    private int tintColor;

    /** {@code verticalAlignment}: {@link #ALIGN_BOTTOM}, {@link #ALIGN_BASELINE} or {@link #ALIGN_CENTER}. */
    public ColoredImageSpan(int drawableResId, int verticalAlignment) {
        this(ApplicationLoader.applicationContext.getResources().getDrawable(drawableResId).mutate(), verticalAlignment);
    }

    public ColoredImageSpan(Drawable drawable, int verticalAlignment) {
        this.drawable = drawable;
        this.verticalAlignment = verticalAlignment;
        size = Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Draws the icon in a square of {@code size} pixels. */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = usePaintColor ? paint.getColor() : overrideColor;
        if (color != tintColor) {
            tintColor = color;
            drawable.setColorFilter(color != 0 ? new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) : null);
        }
        int iconTop;
        if (verticalAlignment == ALIGN_CENTER) {
            iconTop = top + (bottom - top - size) / 2;
        } else if (verticalAlignment == ALIGN_BASELINE) {
            iconTop = y - size;
        } else {
            iconTop = bottom - size;
        }
        drawable.setBounds((int) x, iconTop, (int) x + size, iconTop + size);
        drawable.draw(canvas);
    }
}
