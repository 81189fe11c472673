package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;

/** A dialog shown while a request is under way; dismissed when its answer comes. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
