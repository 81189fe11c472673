/*
 * Decorator drawable: bounds, state, alpha, colour filter and hotspots go to the wrapped drawable.
 * Before the wrapped drawable draws, a path matching its outline is drawn with a paint that
 * carries a shadow layer. The path is rebuilt in draw only after a bounds change, and the shadow
 * settings are rebuilt whenever Theme.I.q() no longer matches darkMode. As the wrapped drawable's
 * callback, it passes invalidate and schedule requests on to its own host.
 */
package app.chat;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** Wraps a drawable and draws a theme-dependent shadow along its outline. */
public final class ShadowDrawable extends Drawable implements Drawable.Callback {
    public final Drawable wrapped;
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final Outline outline = new Outline();
    /**
     * Starts true so the first draw builds the path.
     */
    public boolean dirty = true;
    public boolean darkMode;
    public final boolean dynamic;

    public ShadowDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
        // Lets invalidations from the wrapped drawable reach this drawable's host through the
        // callback methods at the end.
        this.wrapped.setCallback(this);
        shadowPaint.setColor(0);
        dynamic = true;
        updateShadow(Theme.I.q());
    }

    public final void updateShadow(boolean dark) {
        darkMode = dark;
        float radius = AndroidUtilities.dp(12);
        float dy = AndroidUtilities.dp(4);
        int baseColor = Theme.r1(dark ? 0.3f : 0.1f, Color.BLACK);
        shadowPaint.setShadowLayer(radius, 0, dy, baseColor);
    }

    @Override
    public void draw(Canvas canvas) {
        if (dynamic && darkMode != Theme.I.q()) {
            // Both values are booleans, so flipping darkMode makes it equal the current
            // Theme.I.q() result again.
            updateShadow(!darkMode);
        }
        if (dirty) {
            path.reset();
            bounds.set(getBounds());
            float radius = -1;
            // Outline.getRadius needs API 24; below that, or if getOutline throws, radius stays -1
            // and a plain rectangle is used.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    wrapped.getOutline(outline);
                    radius = outline.getRadius();
                } catch (Throwable ignore) {}
            }
            if (radius > 0) {
                path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            } else {
                path.addRect(bounds, Path.Direction.CW);
            }
            dirty = false;
        }
        // Drawn first, so the wrapped drawable paints over the path.
        canvas.drawPath(path, shadowPaint);
        wrapped.draw(canvas);
    }

    /**
     * Marks the path stale; it is rebuilt on the next draw.
     */
    @Override public void onBoundsChange(Rect bounds) { wrapped.setBounds(bounds); dirty = true; }
    @Override public void setAlpha(int alpha) { wrapped.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter cf) { wrapped.setColorFilter(cf); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    @Override public boolean isStateful() { return wrapped.isStateful(); }
    /**
     * Returning setState's result tells the framework whether the wrapped drawable changed and
     * needs a redraw.
     */
    @Override public boolean onStateChange(int[] state) { return wrapped.setState(state); }
    @Override public void setHotspot(float x, float y) { wrapped.setHotspot(x, y); }
    @Override public void setHotspotBounds(int l, int t, int r, int b) { wrapped.setHotspotBounds(l, t, r, b); }
    @Override public void jumpToCurrentState() { wrapped.jumpToCurrentState(); }
    @Override public void invalidateDrawable(Drawable who) { invalidateSelf(); }
    @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { scheduleSelf(what, when); }
    @Override public void unscheduleDrawable(Drawable who, Runnable what) { unscheduleSelf(what); }
}
