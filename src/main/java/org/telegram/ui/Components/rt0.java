package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.u2_2;

/** The sheet that a bot's view opens over its screen (ShowDialogTask mode 0). */
public class rt0 extends u2_2 {
    public rt0(Context context) {
        super(context, null, false, false);
    }
}
