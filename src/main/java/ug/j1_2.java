package ug;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Drawing callbacks of a view: redraw it, and cut a circle out of the clip at a corner of rect. */
public interface j1_2 {
    void invalidateView();

    void clipOutCircle(float progress, Canvas canvas, RectF rect, boolean skip);
}
