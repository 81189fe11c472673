package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

/** A row of count badges. */
public class BadgeRowCell extends View {
    public BadgeRowCell(Context context) {
        super(context);
    }
}
