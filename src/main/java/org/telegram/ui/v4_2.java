package org.telegram.ui;

import android.content.Context;

import app.colors.ColorPicker;

import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * The field of one channel of the colour picker {@link #h}: {@link #b} 0 red, 1 green, 2 blue. A
 * typed value (0 to 255) replaces that channel; {@link #c} is set while code writes the field.
 */
public class v4_2 extends EditTextBoldCursor {
    public final ColorPicker h;
    public final int b;
    public boolean c;

    public v4_2(Context context, ColorPicker picker, int channel) {
        super(context);
        h = picker;
        b = channel;
    }
}
