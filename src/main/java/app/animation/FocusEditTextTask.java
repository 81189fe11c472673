/*
 * Holds a message field and a dialog and, when run, either focuses the field inside the dialog
 * (mode 0) or hides the keyboard and dismisses the dialog (any other mode). The dialog is read
 * from a one-element array only at run time, so whatever is stored in slot 0 at that moment is
 * used.
 */
package app.animation;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.u2_2;
import org.telegram.ui.Components.EditTextBoldCursor;

public final class FocusEditTextTask implements Runnable {
    public final u2_2[] dialogs;
    public final EditTextBoldCursor messageEditText;
    public final int mode;

    public FocusEditTextTask(EditTextBoldCursor messageEditText, u2_2[] dialogs, int mode) {
        this.mode = mode;
        this.messageEditText = messageEditText;
        this.dialogs = dialogs;
    }

    /**
     * This constructor always builds a mode 0 task.
     */
    public FocusEditTextTask(u2_2[] dialogs, EditTextBoldCursor messageEditText) {
        mode = 0;
        this.dialogs = dialogs;
        this.messageEditText = messageEditText;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Calls A0(true) on the dialog before requesting focus, then posts a ViewAction
                // with code 12 for the same field to the UI thread.
                dialogs[0].A0(true);
                messageEditText.requestFocus();
                AndroidUtilities.runOnUIThread(new ViewAction(
                        messageEditText,
                        12));
                break;
            case 1:
                // Mode 1 and every other non-zero mode act the same way: the keyboard is hidden
                // first, then the dialog is dismissed.
                AndroidUtilities.hideKeyboard(messageEditText);
                dialogs[0].dismiss();
                break;
            default:
                AndroidUtilities.hideKeyboard(messageEditText);
                dialogs[0].dismiss();
                break;
        }
    }
}
