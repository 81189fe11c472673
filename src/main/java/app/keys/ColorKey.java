package app.keys;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A colour that drawables read each time they draw, so that setting it recolours them all. */
public class ColorKey extends KeyBase {
    public int color;
    private final Paint paint = new Paint();

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
