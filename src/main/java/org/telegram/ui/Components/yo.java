package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Rect;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ProgressDrawable;

/** A {@link ProgressDrawable} centred in its bounds, {@code a} its radius. */
public class yo extends ProgressDrawable {
    /** The radius of the arc, in pixels. */
    public int a = AndroidUtilities.dp(18);
    private final Rect outer = new Rect();

    public yo(int color) {
        super(color);
    }

    /** The arc's colour. */
    public void b(int color) {
        setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        outer.set(getBounds());
        int cx = outer.centerX();
        int cy = outer.centerY();
        setBounds(cx - a, cy - a, cx + a, cy + a);
        super.draw(canvas);
        setBounds(outer);
    }
}
