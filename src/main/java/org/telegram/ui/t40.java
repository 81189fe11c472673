package org.telegram.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/** A screen of rounded sections, each drawn behind its rows in the screen's own colours. */
public class t40 {
    private final d6_2 resourcesProvider;

    public t40(d6_2 resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public int getThemedColor(int key) {
        return Theme.getColor(key, resourcesProvider);
    }

    /** Draws a section's background over {@code rect} with {@code paint}: a rect with round corners. */
    public static void f0(t40 screen, Canvas canvas, RectF rect, Paint paint) {
        float r = AndroidUtilities.dp(12);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
