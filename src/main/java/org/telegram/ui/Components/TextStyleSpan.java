package org.telegram.ui.Components;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in a {@link TextStyle}. With {@link #FLAG_STYLE_SPOILER} the text is hidden: each
 * glyph is covered by a bar in the text's own colour.
 */
public class TextStyleSpan extends MetricAffectingSpan {
    public static final int FLAG_STYLE_SPOILER = 0x100;

    private final TextStyle style;
    private final int textSize;

    /** {@code textSize}: the text size in pixels, 0 to keep the surrounding one. */
    public TextStyleSpan(TextStyle style, int textSize) {
        this.style = style;
        this.textSize = textSize;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (textSize != 0) {
            paint.setTextSize(textSize);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
        if ((style.flags & FLAG_STYLE_SPOILER) != 0) {
            paint.bgColor = paint.getColor();
        }
    }
}
