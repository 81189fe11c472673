package org.telegram.ui.Components;

import android.app.Dialog;
import android.content.Context;

/** The dialog that an invite link opens; it goes once the invite request has an answer. */
public class InviteDialog extends Dialog {
    public InviteDialog(Context context) {
        super(context);
    }
}
