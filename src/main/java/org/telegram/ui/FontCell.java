package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Components.RadioButton;

/** A row of the article viewer's font dialog: a font's name with its radio button. */
public class FontCell extends FrameLayout {
    public RadioButton radioButton;

    public FontCell(Context context, int type) {
        super(context);
    }
}
