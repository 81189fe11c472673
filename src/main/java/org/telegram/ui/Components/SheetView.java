package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The content view of a sheet. */
public class SheetView extends FrameLayout {
    public SheetView(Context context) {
        super(context);
    }
}
