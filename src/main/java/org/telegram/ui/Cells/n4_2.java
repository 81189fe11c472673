package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A dialog row of the chat search. {@code F}: a tap opens the dialog's preview rather than the dialog. */
public class n4_2 extends FrameLayout {
    public boolean F;
    private long dialogId;

    public n4_2(Context context) {
        super(context);
    }

    public void setDialogId(long dialogId) {
        this.dialogId = dialogId;
    }

    public long getDialogId() {
        return dialogId;
    }
}
