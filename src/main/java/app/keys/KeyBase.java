package app.keys;

import android.graphics.Canvas;

/**
 * What a background shows: a colour ({@link ColorKey}), a bitmap ({@link BitmapKey}) or another
 * such source set later ({@link WrapperKey}).
 */
public abstract class KeyBase {
    /** Draws the source over the area from (left, top) to (right, bottom). */
    public abstract void draw(Canvas canvas, float left, float top, float right, float bottom);

    /** The colour that stands for the source where it is shown as a plain fill. */
    public abstract int getColor();
}
