package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import org.telegram.messenger.AndroidUtilities;

/**
 * A piece of text laid out once and drawn straight onto a canvas: one line unless
 * {@link #setMaxLines} allows more, wrapped or cut at the width from {@link #setMaxWidth}.
 */
public class TextBadge {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /** The current layout of the text. */
    public StaticLayout layout;

    private CharSequence text;
    private int maxLines = 1;
    private int maxWidth = Integer.MAX_VALUE;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private float width;

    public TextBadge(CharSequence text, float textSizeDp, Typeface typeface) {
        paint.setTextSize(AndroidUtilities.dp(textSizeDp));
        paint.setTypeface(typeface);
        setText(text);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        relayout();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        relayout();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        relayout();
    }

    /** Centres every line within the block, for text shown as a centred paragraph. */
    public void prepare() {
        alignment = Layout.Alignment.ALIGN_CENTER;
        relayout();
    }

    private void relayout() {
        int natural = (int) Math.ceil(Layout.getDesiredWidth(text, paint)) + 1;
        int available = maxWidth == Integer.MAX_VALUE ? natural : maxWidth;
        if (maxLines == 1) {
            available = Math.min(available, natural);
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, available))
                .setAlignment(alignment)
                .setMaxLines(maxLines)
                .setEllipsize(maxLines == Integer.MAX_VALUE ? null : TextUtils.TruncateAt.END)
                .setIncludePad(false)
                .build();
        width = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            width = Math.max(width, layout.getLineWidth(i));
        }
    }

    /** The width of the widest line. */
    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return layout.getHeight();
    }

    /**
     * Draws the text with its left edge at x and its top at y, in {@code color} at {@code alpha}
     * (0..1) of that colour's own alpha.
     */
    public void draw(float x, float y, float alpha, int color, Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha((int) (((color >>> 24) & 0xFF) * alpha));
        canvas.save();
        // A centred layout is as wide as the block; its lines centre within width.
        float shift = alignment == Layout.Alignment.ALIGN_CENTER ? (width - layout.getWidth()) / 2f : 0f;
        canvas.translate(x + shift, y);
        layout.draw(canvas);
        canvas.restore();
    }
}
