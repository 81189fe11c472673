package org.telegram.ui.Components;

import android.content.Context;

/** The question row of an editing screen. */
public class vm extends FieldRowView {

    public vm(Context context) {
        super(context);
    }
}
