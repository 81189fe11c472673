package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.Components.FieldRowView;

/** The first text row of an {@link nr0} screen. */
public class ir0 extends FieldRowView {

    public ir0(Context context) {
        super(context);
    }
}
