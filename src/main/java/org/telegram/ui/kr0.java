package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.Components.FieldRowView;

/** An item row of an {@link nr0} screen. */
public class kr0 extends FieldRowView {

    public kr0(Context context) {
        super(context);
    }
}
