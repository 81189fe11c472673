package org.telegram.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;

/**
 * The background of a message bubble: a rounded rectangle in {@link #color} with, while
 * {@link #drawTail} is set, a small tail at its bottom corner (the right one for outgoing
 * bubbles). The tail hangs into the left (or right) padding that the bubble's view leaves for it.
 */
public class BubbleBackground extends Drawable {
    private static final int DEFAULT_RADIUS_DP = 16;

    public boolean drawTail = true;
    public int color;

    private final int radius;
    private final boolean outgoing;
    private final boolean pressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int alpha = 255;

    /**
     * {@code radiusDp}: the corner radius, 0 for the usual one; {@code pressed}: the bubble is
     * drawn a shade darker, as under a finger.
     */
    public BubbleBackground(int radiusDp, boolean outgoing, boolean pressed, ThemeDelegate resourcesProvider) {
        this.radius = AndroidUtilities.dp(radiusDp > 0 ? radiusDp : DEFAULT_RADIUS_DP);
        this.outgoing = outgoing;
        this.pressed = pressed;
        color = Theme.getColor(Theme.key_bubbleBackground, resourcesProvider);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int tail = AndroidUtilities.dp(6);
        rect.set(bounds.left + (outgoing ? 0 : tail), bounds.top, bounds.right - (outgoing ? tail : 0), bounds.bottom);
        paint.setColor(pressed ? Theme.blendOver(color, 0x14000000) : color);
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (drawTail) {
            path.reset();
            if (outgoing) {
                path.moveTo(rect.right - radius, rect.bottom);
                path.lineTo(bounds.right, bounds.bottom);
                path.lineTo(rect.right, rect.bottom - radius);
            } else {
                path.moveTo(rect.left + radius, rect.bottom);
                path.lineTo(bounds.left, bounds.bottom);
                path.lineTo(rect.left, rect.bottom - radius);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
