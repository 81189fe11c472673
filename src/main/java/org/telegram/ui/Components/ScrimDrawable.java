/*
 * Fills the drawable's bounds with translucent black from their top down to the message field's
 * top edge, with the strength scaled by the drawable's alpha.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Dims the part of a screen above a message field while the field's panel is expanded over it. */
public class ScrimDrawable extends Drawable {
    /** Black at 40%. */
    private static final int SCRIM_COLOR = 0x66000000;

    private final ChatActivityEnterView enterView;
    private final Paint paint = new Paint();

    public ScrimDrawable(ChatActivityEnterView enterView) {
        this.enterView = enterView;
        paint.setColor(SCRIM_COLOR);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float top = enterView.getY();
        // Nothing is drawn while the field's top is at or above the bounds' top, and the bottom is
        // clamped so the fill never leaves the bounds.
        if (top > bounds.top) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, Math.min(top, bounds.bottom), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Scales the scrim's own alpha instead of replacing it: 255 gives 102, and 128 gives
        // 128*102/255 = 51 after integer division.
        paint.setAlpha(alpha * (SCRIM_COLOR >>> 24) / 255);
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
