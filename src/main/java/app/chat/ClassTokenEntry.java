package app.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import org.telegram.messenger.AndroidUtilities;

/**
 * A token in a field's text: {@link #name} drawn as a rounded chip in place of the one-character
 * placeholder it is set on, in {@link #color} at {@link #textSize} pixels.
 */
public class ClassTokenEntry extends ReplacementSpan {
    public final String name;
    public final int color;
    public final int textSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ClassTokenEntry(String name, int color, int textSize) {
        this.name = name;
        this.color = color;
        this.textSize = textSize;
        paint.setTextSize(textSize);
    }

    /** A token of {@code name}; null for no name. */
    public static ClassTokenEntry create(String name, int color, int textSize) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        return new ClassTokenEntry(name, color, textSize);
    }

    @Override
    public int getSize(Paint textPaint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return (int) Math.ceil(paint.measureText(name)) + AndroidUtilities.dp(12);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint textPaint) {
        float width = paint.measureText(name) + AndroidUtilities.dp(12);
        paint.setColor(color);
        paint.setAlpha(0x26);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), AndroidUtilities.dp(4), AndroidUtilities.dp(4), paint);
        paint.setAlpha(0xff);
        canvas.drawText(name, x + AndroidUtilities.dp(6), y, paint);
    }
}
