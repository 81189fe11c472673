/*
 * Draws a shadow-only rounded shape, then the wrapped BubbleDrawable over it in the same clip; the
 * corner radius is passed on to the bubble, while alpha and colour filter go straight to the
 * bubble and leave the shadow alone.
 */
package app.bubble;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.bubble.drawable.BubbleDrawable;

import org.telegram.messenger.AndroidUtilities;

/**
 * A bubble with a soft shadow around it, {@link #shadowAlpha} dark (0 to 255); with rounded top
 * corners only, it is a panel that runs to the bottom edge.
 */
public class BubbleShadowDrawable extends Drawable {
    public int shadowAlpha = 255;
    private final BubbleDrawable bubble;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Rect bubbleBounds = new Rect();
    private int cornerRadius;
    private boolean topOnly;

    public BubbleShadowDrawable(BubbleDrawable bubble) {
        this.bubble = bubble;
    }

    /** Rounds the corners by {@code radius} pixels; {@code topOnly}: the bottom corners stay square. */
    public void setCornerRadius(int radius, boolean topOnly) {
        cornerRadius = radius;
        this.topOnly = topOnly;
        bubble.setCornerRadius(radius);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // With topOnly the shape runs cornerRadius pixels below the bounds, and the clip ends at
        // bounds.bottom, so the rounded bottom corners are cut off: radius 16 on bounds 0..100
        // draws 0..116 and shows 0..100.
        int extra = topOnly ? cornerRadius : 0;
        rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom + extra);
        shadowPaint.setColor(Color.TRANSPARENT);
        // A transparent fill with a shadow layer paints only the shadow: 8dp blur, lifted 1dp, its
        // alpha a sixth of shadowAlpha (255 gives 42).
        shadowPaint.setShadowLayer(AndroidUtilities.dp(8), 0, -AndroidUtilities.dp(1), Color.argb(shadowAlpha / 6, 0, 0, 0));
        canvas.save();
        // The 12dp margin on the left, top and right leaves room for the blur; the bottom gets
        // none.
        canvas.clipRect(bounds.left - AndroidUtilities.dp(12), bounds.top - AndroidUtilities.dp(12), bounds.right + AndroidUtilities.dp(12), bounds.bottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        bubbleBounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + extra);
        bubble.setBounds(bubbleBounds);
        bubble.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        bubble.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bubble.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
