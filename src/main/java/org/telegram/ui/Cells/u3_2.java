package org.telegram.ui.Cells;

import android.content.Context;

/** A blank list row of a fixed height in dp: {@link org.telegram.ui.Components.qm} under the name of the cells. */
public class u3_2 extends org.telegram.ui.Components.qm {

    public u3_2(Context context, int height) {
        super(context, height);
    }
}
