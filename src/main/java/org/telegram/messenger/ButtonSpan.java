/*
 * Draws a tappable button as a replacement span inside a line of text. getSize and draw use the
 * same width rule to size and paint it. The static press method carries out a button's action, and
 * ButtonRowBlock calls it too, so inline buttons and row buttons act alike.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SpanStyle;

import browser.Browser;

/**
 * A button inside a line of text, in place of one character: its label on a tinted rounded box,
 * at most {@code maxWidth} wide and {@link #scale} times the line's height. A tap does what the
 * button says.
 */
public final class ButtonSpan extends ReplacementSpan {
    public final RichMessageLayout layout;
    public final int maxWidth;
    public final TL_iv.textButton button;
    public final SpanStyle style;
    public final String label;
    /**
     * Height of the box relative to the line; a value above 1 also makes the line taller.
     */
    public float scale = 1f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ButtonSpan(RichMessageLayout layout, int maxWidth, TL_iv.textButton button, SpanStyle style) {
        this.layout = layout;
        this.maxWidth = maxWidth;
        this.button = button;
        this.style = style;
        label = RichMessageLayout.getPlainText(button.button.text);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
            // Ascent and descent grow equally so the line becomes scale times as tall. Example:
            // scale 1.5 with ascent -20 and descent 6 gives extra = (int) 6.5 = 6, so ascent
            // becomes -26 and descent 12.
            int extra = (int) ((scale - 1f) * (fm.descent - fm.ascent) / 2);
            fm.ascent = fm.top = fm.ascent - extra;
            fm.descent = fm.bottom = fm.descent + extra;
        }
        // Width is the label plus 20dp, never more than maxWidth.
        return Math.min(maxWidth, (int) Math.ceil(paint.measureText(label)) + AndroidUtilities.dp(20));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Passing null metrics reuses the width rule without changing the line's metrics.
        int width = getSize(paint, text, start, end, null);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float height = (metrics.descent - metrics.ascent) * scale;
        // The box is centred on the middle of the text rather than on the line. Its radius of half
        // the height rounds its ends fully.
        float centerY = y + (metrics.ascent + metrics.descent) / 2;
        rect.set(x, centerY - height / 2, x + width, centerY + height / 2);
        backgroundPaint.setColor(Theme.multAlpha(0.15f, layout.textPaint.linkColor));
        canvas.drawRoundRect(rect, height / 2, height / 2, backgroundPaint);
        // The paint is shared with the rest of the line, so its colour is restored after the label
        // is drawn.
        int color = paint.getColor();
        paint.setColor(layout.textPaint.linkColor);
        CharSequence shown = TextUtils.ellipsize(label, (TextPaint) paint, width - AndroidUtilities.dp(20), TextUtils.TruncateAt.END);
        canvas.drawText(shown, 0, shown.length(), x + (width - paint.measureText(shown, 0, shown.length())) / 2, y, paint);
        paint.setColor(color);
    }

    public void onClick(View view) {
        press(button.button, view);
    }

    /** Does what {@code button} says: a link button opens its link. */
    static void press(TL_keyboard.PageButton button, View view) {
        // Only link buttons do anything here; any other button type is ignored.
        if (button.type instanceof TL_keyboard.TL_inlineButtonTypeUrl) {
            Browser.openUrl(view.getContext(), ((TL_keyboard.TL_inlineButtonTypeUrl) button.type).url);
        }
    }
}
