package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.Components.FieldRowView;

/** The second text row of an {@link nr0} screen. */
public class jr0 extends FieldRowView {

    public jr0(Context context) {
        super(context);
    }
}
