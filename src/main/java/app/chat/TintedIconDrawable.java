/*
 * Draws the wrapped icon over its whole bounds and, while premium-locked, a dot in the
 * bottom-right corner; the dot takes the colour filter set on this drawable, while the ring around
 * it uses the theme colour of colorKey.
 */
package app.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * The icon of a {@link TintedIconView}; when locked for premium, a dot in its corner, set off from
 * the icon by a ring in the colour of {@link #colorKey} (the button's background).
 */
public class TintedIconDrawable extends Drawable {
    private final Drawable icon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The theme key of the colour behind the icon. */
    public int colorKey = Theme.key_windowBackgroundWhite;
    private boolean premiumLocked;

    public TintedIconDrawable(Context context, int iconRes) {
        // mutate gives this copy its own state, so the filter and alpha set here leave other users
        // of the same resource untouched.
        icon = context.getDrawable(iconRes).mutate();
    }

    public void setPremiumLocked(boolean premiumLocked) {
        // Redraws only when the lock really changes.
        if (this.premiumLocked != premiumLocked) {
            this.premiumLocked = premiumLocked;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        icon.setBounds(getBounds());
        icon.draw(canvas);
        if (premiumLocked) {
            Rect bounds = getBounds();
            // The dot sits r in from the right and bottom edges; at density 2, r is 8 px and the
            // ring's radius 11 px, reaching 3 px outside the bounds.
            float r = AndroidUtilities.dp(4);
            float cx = bounds.right - r;
            float cy = bounds.bottom - r;
            // The ring stays unfiltered so it matches the background behind the button.
            paint.setColorFilter(null);
            paint.setColor(Theme.getColor(colorKey));
            canvas.drawCircle(cx, cy, r + AndroidUtilities.dp(1.5f), paint);
            paint.setColor(0xffffffff);
            // The white dot takes the icon's filter, so it shows in the icon's tint.
            paint.setColorFilter(icon.getColorFilter());
            canvas.drawCircle(cx, cy, r, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The icon and the round dot leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
