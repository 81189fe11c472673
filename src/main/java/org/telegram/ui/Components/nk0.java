package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A row of the downloads list ({@link qk0}) that holds the file row {@link #a}. */
public class nk0 extends FrameLayout {
    public org.telegram.ui.Cells.e7_2 a;

    public nk0(Context context) {
        super(context);
    }
}
