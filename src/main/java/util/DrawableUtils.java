package util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/** Placing and drawing drawables. */
public final class DrawableUtils {
    private static final Rect container = new Rect();
    private static final Rect out = new Rect();

    private DrawableUtils() {
    }

    /** Gives {@code drawable} a box of {@code width} by {@code height} placed by {@code gravity} around the point {@code x}, {@code y}. */
    public static void setBoundsAt(Drawable drawable, float x, float y, int width, int height, int gravity) {
        container.set((int) (x - width), (int) (y - height), (int) (x + width), (int) (y + height));
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            container.left = (int) x;
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            container.right = (int) x;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            container.top = (int) y;
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            container.bottom = (int) y;
        }
        Gravity.apply(gravity, width, height, container, out);
        drawable.setBounds(out);
    }

    /** Draws {@code drawable} at {@code alpha} (0 to 1) of full; nothing at 0. */
    public static void drawWithAlpha(Canvas canvas, Drawable drawable, float alpha) {
        if (alpha <= 0f) {
            return;
        }
        drawable.setAlpha((int) (255 * Math.min(1f, alpha)));
        drawable.draw(canvas);
    }
}
