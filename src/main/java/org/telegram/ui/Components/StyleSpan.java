package org.telegram.ui.Components;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies a {@link SpanStyle} to the text it covers: a spoiler run keeps its place but is not
 * drawn, inserted text is underlined and removed text struck through. A text size above 0 replaces
 * the paint's size.
 */
public class StyleSpan extends MetricAffectingSpan {
    public final SpanStyle style;
    private final int textSize;

    public StyleSpan(SpanStyle style, int textSize) {
        this.style = style;
        this.textSize = textSize;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
        if ((style.fontBits & SpanStyle.FLAG_SPOILER) != 0) {
            paint.setColor(0);
        }
        if ((style.fontBits & SpanStyle.FLAG_INSERTED) != 0) {
            paint.setUnderlineText(true);
        }
        if ((style.fontBits & SpanStyle.FLAG_REMOVED) != 0) {
            paint.setStrikeThruText(true);
        }
    }
}
