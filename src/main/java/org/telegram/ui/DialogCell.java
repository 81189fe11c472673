package org.telegram.ui;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.DialogEntry;

/** A row of the dialogs list: the dialog's newest message, or its id while none is loaded. */
public class DialogCell extends TextView {
    public DialogCell(Context context) {
        super(context);
    }

    public void setDialog(DialogEntry dialog) {
        if (dialog.lastMessage != null && dialog.lastMessage.messageOwner != null) {
            setText(dialog.lastMessage.messageOwner.message);
        } else {
            setText(String.valueOf(dialog.id));
        }
    }
}
