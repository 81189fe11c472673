package org.telegram.ui.Components;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * The count on a reaction button: its text, and {@link #m}, the width the text takes, never more
 * than the largest width set with {@link #d}.
 */
public class xp {
    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public float m;
    private int maxWidth = Integer.MAX_VALUE;

    /**
     * The widths the count is given, in pixels: {@code maxWidth} is the most it takes;
     * {@code minWidth} is not applied.
     */
    public void d(int minWidth, int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /** Shows {@code count}; {@code animated} would move to it, which the counter shows at once. */
    public void c(int count, boolean animated) {
        text = count > 0 ? Integer.toString(count) : "";
        m = Math.min(maxWidth, a.measureText(text));
    }
}
