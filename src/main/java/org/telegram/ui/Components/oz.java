package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A paged view: {@code r2} is the page it shows, {@code e1} shows a page. */
public class oz extends FrameLayout {
    public int r2;

    public oz(Context context) {
        super(context);
    }

    /** Shows the page at {@code position}. */
    public void e1(int position, boolean animated) {
        r2 = position;
        invalidate();
    }
}
