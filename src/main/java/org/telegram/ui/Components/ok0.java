package org.telegram.ui.Components;

import android.content.Context;

/** A row of the downloads list ({@link qk0}) for a music file. */
public class ok0 extends org.telegram.ui.Cells.d7_2 {

    public ok0(Context context) {
        super(context);
    }
}
