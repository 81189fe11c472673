package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A pager inside a cell; {@code h} is the page on screen. */
public class pa_2 extends FrameLayout {
    public int h;

    public pa_2(Context context) {
        super(context);
    }
}
