package org.telegram.ui;

import android.app.Dialog;

/** A shown sheet of options ({@link #sheet}), kept so that a pick can close it. */
public class OptionsHolder {
    public final Dialog sheet;

    public OptionsHolder(Dialog sheet) {
        this.sheet = sheet;
    }

    public void dismiss() {
        sheet.dismiss();
    }
}
