package org.telegram.ui.ActionBar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The background of a service message's kind of bubble over a chat's background: its bounds with
 * corners of {@code radius} pixels, filled with {@code paint} (the theme's service background).
 * {@code view} is the view it is the background of, {@code parent} the view with the chat's
 * background behind it.
 */
public class u5_2 extends Drawable {
    private final float radius;
    private final Paint paint;
    private final RectF rect = new RectF();

    public u5_2(View view, View parent, int radius, Paint paint) {
        this.radius = radius;
        this.paint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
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
