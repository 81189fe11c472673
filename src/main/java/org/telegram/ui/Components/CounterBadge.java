package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.telegram.messenger.AndroidUtilities;

/**
 * A small rounded badge with a count in it, 14.66dp high and {@link #width} wide, drawn at the
 * canvas origin: filled in {@link #color} with white text, or outlined with text in that colour.
 */
public class CounterBadge {
    public int count;
    public TextLayout text;
    public int width;
    public int colorKey;
    public boolean filled;
    public int color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public void draw(Canvas canvas) {
        float height = AndroidUtilities.dp(14.66f);
        rect.set(0, 0, width, height);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(AndroidUtilities.dp(1));
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint);
        if (text != null) {
            if (text.layout == null) {
                text.prepare();
            }
            float x = (width - text.width) / 2f;
            float y = (height - text.layout.getHeight()) / 2f;
            text.draw(canvas, x, y, filled ? Color.WHITE : color);
        }
    }
}
