package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A layout that knows when an animation of it runs. */
public class w11 extends FrameLayout {
    /** An animation of the layout is running. */
    public boolean y1;

    public w11(Context context) {
        super(context);
    }
}
