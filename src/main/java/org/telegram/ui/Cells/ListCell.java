package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** The base of the app's list rows. */
public class ListCell extends FrameLayout {
    public ListCell(Context context) {
        super(context);
    }
}
