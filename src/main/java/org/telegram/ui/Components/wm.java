package org.telegram.ui.Components;

import android.content.Context;

/** An answer row of an editing screen. */
public class wm extends FieldRowView {

    public wm(Context context) {
        super(context);
    }
}
