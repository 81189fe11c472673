package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarLayout;

/**
 * A screen's layout that shows a chat background behind its children: {@code M}, its first child,
 * draws the drawable {@link #getNewDrawable} gives (the one set with {@code U} unless a subclass
 * has another), scaled to cover the layout below the status bar ({@code P}) and the action bar
 * ({@code O}) when they show. {@code T} is told of each drawable set.
 */
public class bt0 extends FrameLayout {
    public final View M;
    private Drawable backgroundDrawable;

    /** {@code parentLayout}: the screens' layout this one is in, or null. */
    public bt0(Context context, ActionBarLayout parentLayout) {
        super(context);
        M = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                Drawable drawable = getNewDrawable();
                if (drawable == null) {
                    return;
                }
                int top = (P() ? AndroidUtilities.statusBarHeight : 0) + (O() ? ActionBar.getCurrentActionBarHeight() : 0);
                int width = getWidth();
                int height = getHeight() - top;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                    drawable.setBounds(0, top, width, top + height);
                } else {
                    float scale = Math.max(width / (float) intrinsicWidth, height / (float) intrinsicHeight);
                    int scaledWidth = Math.round(intrinsicWidth * scale);
                    int scaledHeight = Math.round(intrinsicHeight * scale);
                    int left = (width - scaledWidth) / 2;
                    int drawTop = top + (height - scaledHeight) / 2;
                    drawable.setBounds(left, drawTop, left + scaledWidth, drawTop + scaledHeight);
                }
                canvas.save();
                canvas.clipRect(0, top, width, getHeight());
                drawable.draw(canvas);
                canvas.restore();
            }
        };
        addView(M, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the background leaves room for an action bar at the top. */
    public boolean O() {
        return true;
    }

    /** Whether the background leaves room for the status bar at the top. */
    public boolean P() {
        return true;
    }

    /** A new background drawable was set. */
    public void T(Drawable drawable) {
    }

    /** The drawable to show: the one set last. */
    public Drawable getNewDrawable() {
        return backgroundDrawable;
    }

    /** Shows {@code drawable} as the background. */
    public void U(Drawable drawable) {
        backgroundDrawable = drawable;
        T(drawable);
        M.invalidate();
    }
}
