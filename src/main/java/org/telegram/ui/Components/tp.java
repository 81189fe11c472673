/*
 * Draws a background stretched over the bounds, then an icon over it, either centred at its own
 * size or stretched when x is set. Alpha and colour filter go to both parts, and each part may be
 * null. The reported size comes from the background, else from the icon, else -1.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Two drawables in one: {@code background} fills the bounds and {@code icon} is drawn over it,
 * centred at its own size, or over the whole bounds when {@code x} is set.
 */
public class tp extends Drawable {
    private final Drawable background;
    private final Drawable icon;
    public boolean x;

    public tp(Drawable background, Drawable icon) {
        this.background = background;
        this.icon = icon;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (background != null) {
            background.setBounds(bounds);
            background.draw(canvas);
        }
        if (icon != null) {
            if (x) {
                icon.setBounds(bounds);
            } else {
                // An icon with no intrinsic size (0 or -1) takes the bounds' size on that axis.
                // For example, with bounds 0..100 by 0..60 and a 24 by 24 icon, left = 50 - 12 =
                // 38 and top = 30 - 12 = 18.
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : bounds.width();
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : bounds.height();
                int left = bounds.centerX() - w / 2;
                int top = bounds.centerY() - h / 2;
                icon.setBounds(left, top, left + w, top + h);
            }
            icon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // A present background decides the width even when its own width is -1; the icon is not
        // consulted then.
        return background != null ? background.getIntrinsicWidth() : icon != null ? icon.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return background != null ? background.getIntrinsicHeight() : icon != null ? icon.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (background != null) {
            background.setColorFilter(colorFilter);
        }
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the parts are.
        return PixelFormat.TRANSLUCENT;
    }
}
