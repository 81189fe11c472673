package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import org.telegram.messenger.ApplicationLoader;

/**
 * Draws the drawable {@code iconRes} in place of the text it covers, as tall as the text and
 * tinted with the text's colour; {@code sizeDp} sets its size in dp instead, 0 for the text's.
 */
public class IconSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final int sizeDp;

    public IconSpan(int iconRes, int sizeDp) {
        this.drawable = ApplicationLoader.applicationContext.getDrawable(iconRes).mutate();
        this.sizeDp = sizeDp;
    }

    private int size(Paint paint) {
        return sizeDp > 0 ? org.telegram.messenger.AndroidUtilities.dp(sizeDp) : (int) paint.getTextSize();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return size(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = size(paint);
        int iconTop = (top + bottom - size) / 2;
        drawable.setBounds((int) x, iconTop, (int) x + size, iconTop + size);
        drawable.setTint(paint.getColor());
        drawable.draw(canvas);
    }
}
