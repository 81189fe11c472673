/*
 * Wraps another drawable so that it reports a fixed intrinsic size and always draws at that size
 * in the middle of its bounds, even when the bounds are smaller; alpha, colour filter and opacity
 * go straight to the wrapped drawable.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Shows {@code drawable} at a size of its own ({@code width} by {@code height} pixels), centred in its bounds. */
public class SizedDrawable extends Drawable {
    private final int width;
    private final int height;
    private final Drawable drawable;

    public SizedDrawable(int width, int height, Drawable drawable) {
        this.width = width;
        this.height = height;
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Integer halving: width 24 in bounds centred at x 50 gives left 38 and right 62, while an
        // odd width 25 gives right 63, putting the extra pixel on the right.
        int left = bounds.centerX() - width / 2;
        int top = bounds.centerY() - height / 2;
        drawable.setBounds(left, top, left + width, top + height);
        drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
