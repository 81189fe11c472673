package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** One line of text in its size and typeface, measured at once and laid out by {@link #prepare}. */
public class TextLayout {
    public final CharSequence text;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final float width;
    public StaticLayout layout;
    /** The view the text is drawn in; it is redrawn when the text changes. */
    public View parent;

    public TextLayout(CharSequence text, float sizeDp, Typeface typeface) {
        this.text = text;
        paint.setTextSize(AndroidUtilities.dp(sizeDp));
        paint.setTypeface(typeface);
        width = paint.measureText(text, 0, text.length());
    }

    public void attachTo(View view) {
        parent = view;
    }

    /** Lays the text out. */
    public void prepare() {
        int w = (int) Math.ceil(width);
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, w))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build();
    }

    /** Draws the text with its top left at x, y; lays it out first when needed. */
    public void draw(Canvas canvas, float x, float y, int color) {
        if (layout == null) {
            prepare();
        }
        paint.setColor(color);
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
    }
}
