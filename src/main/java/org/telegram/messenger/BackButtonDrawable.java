/*
 * Draws a 24dp back-button icon in 2dp white anti-aliased strokes, either a back arrow or a cross,
 * picked by the Icon's own back flag. The outer class keeps one Icon and asks it to redraw.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** The icon of a sheet's back button: an arrow while {@link #showBack}, a cross otherwise. */
public class BackButtonDrawable {
    /** Draws an arrow pointing back, or a cross. */
    public static class Icon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean back;

        public Icon() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(AndroidUtilities.dp(2));
            paint.setColor(0xffffffff);
        }

        public void setBack(boolean back) {
            this.back = back;
            // Asks the drawable's callback to redraw, since the shape depends on back.
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            // The strokes stay in the middle half of the bounds: for 24-pixel bounds at 0,0, l=6,
            // r=18, t=6, b=18.
            float l = getBounds().left + w * 0.25f;
            float r = getBounds().left + w * 0.75f;
            float t = getBounds().top + h * 0.25f;
            float b = getBounds().top + h * 0.75f;
            float cy = getBounds().exactCenterY();
            if (back) {
                // A shaft along the vertical center, then two heads from its left end to a quarter
                // width in, one up to t and one down to b.
                canvas.drawLine(l, cy, r, cy, paint);
                canvas.drawLine(l, cy, l + w * 0.25f, t, paint);
                canvas.drawLine(l, cy, l + w * 0.25f, b, paint);
            } else {
                // The cross joins opposite corners of the inner square.
                canvas.drawLine(l, t, r, b, paint);
                canvas.drawLine(l, b, r, t, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter go to the single paint, so they apply to every stroke.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the strokes leave most of the bounds uncovered.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicWidth() {
            return AndroidUtilities.dp(24);
        }

        @Override
        public int getIntrinsicHeight() {
            return AndroidUtilities.dp(24);
        }
    }

    public final Icon icon = new Icon();
    public boolean showBack;

    /** Draws the icon again after {@link #showBack} changed. */
    public void invalidate() {
        icon.invalidateSelf();
    }
}
