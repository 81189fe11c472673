package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.AlertDialog;

/** A dialog that a privacy panel keeps open while it saves, under its obfuscated name. */
public class oq extends AlertDialog {
    public oq(Context context) {
        super(context);
    }
}
