package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;

/**
 * A custom emoji in a text. This build loads no emoji documents, so the span draws the emoji its
 * text stands for, in a square box: {@link #setSize} pixels, or the height of the given font
 * metrics, or the text size. The emoji is drawn at {@code scale} times the box.
 */
public class EmojiSpan extends ReplacementSpan {
    public final long documentId;
    public final float scale;
    public final Paint.FontMetricsInt fontMetrics;
    public int size;
    /** The view the span is drawn in, while a group holds it. */
    public View view;

    public EmojiSpan(long documentId, float scale, Paint.FontMetricsInt fontMetrics) {
        this.documentId = documentId;
        this.scale = scale;
        this.fontMetrics = fontMetrics;
    }

    public EmojiSpan setSize(int size) {
        this.size = size;
        return this;
    }

    private int boxSize(Paint paint) {
        if (size > 0) {
            return size;
        }
        return fontMetrics != null ? fontMetrics.descent - fontMetrics.ascent : (int) paint.getTextSize();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null && fontMetrics != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return boxSize(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int box = boxSize(paint);
        float textSize = paint.getTextSize();
        paint.setTextSize(box * scale * 0.8f);
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float centerY = (top + bottom) / 2f;
        canvas.drawText(text, start, end, x + (box - width) / 2f, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        paint.setTextSize(textSize);
    }

    /**
     * Collects the emoji spans of {@code layouts} into {@code group} (a new one when null) and ties
     * them to {@code view}, which redraws them; {@code cacheType} and {@code invalidateParent} tell
     * how animated emoji would be cached and redrawn, which this build has none of.
     */
    public static EmojiGroup update(int cacheType, View view, boolean invalidateParent, EmojiGroup group, Layout[] layouts) {
        if (group == null) {
            group = new EmojiGroup();
        }
        group.entries.clear();
        for (Layout layout : layouts) {
            if (layout != null && layout.getText() instanceof Spanned) {
                Spanned text = (Spanned) layout.getText();
                for (EmojiSpan span : text.getSpans(0, text.length(), EmojiSpan.class)) {
                    span.view = view;
                    group.entries.add(span);
                }
            }
        }
        return group;
    }

    /** Unties the emoji of {@code group} from {@code view}. */
    public static void release(View view, EmojiGroup group) {
        if (group == null) {
            return;
        }
        for (EmojiSpan span : group.entries) {
            if (span.view == view) {
                span.view = null;
            }
        }
        group.entries.clear();
    }
}
