package app.keys;

import android.graphics.Canvas;

/** Stands for another source, {@link #inner}, set (and replaced) later; without one it shows nothing. */
public class WrapperKey extends KeyBase {
    public KeyBase inner;

    @Override
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        if (inner != null) {
            inner.draw(canvas, left, top, right, bottom);
        }
    }

    @Override
    public int getColor() {
        return inner != null ? inner.getColor() : 0;
    }
}
