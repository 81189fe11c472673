package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A cell that draws an animation of its own, in itself and in its children. */
public abstract class AnimatedCell extends FrameLayout {
    public AnimatedCell(Context context) {
        super(context);
    }

    /** Draws the cell and its children again, for the animation's new frame. */
    public void redraw() {
        invalidate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }
}
