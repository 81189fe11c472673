package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;

/** A dialog of the app's screens. */
public class ActionBarDialog extends Dialog {

    public ActionBarDialog(Context context) {
        super(context);
    }
}
