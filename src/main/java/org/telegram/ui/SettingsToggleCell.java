package org.telegram.ui;

import android.view.View;

/** A settings row with a switch; {@link #view} is the row's view. */
public class SettingsToggleCell {
    public final View view;

    public SettingsToggleCell(View view) {
        this.view = view;
    }
}
