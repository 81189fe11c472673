package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.TextView;

import dialogs.DialogButton;
import progress.ButtonLoader;

/**
 * An alert whose buttons stay until their listener closes it (a {@link DialogButtonListener} may
 * first show progress on the pressed button). Build it with {@code new AlertDialog.Builder(dialog)}.
 */
public class ActionDialog extends AlertDialog {
    public ActionDialog(Context context) {
        super(context);
        dismissDialogByButtons = false;
    }

    /**
     * The button for which (AlertDialog's BUTTON_POSITIVE -1, NEGATIVE -2, NEUTRAL -3), to show
     * progress on; null before the dialog is shown.
     */
    public DialogButton getButton(int which, boolean disableOthers, boolean keepWidth) {
        TextView button = (TextView) getButton(which);
        if (button == null) {
            return null;
        }
        DialogButton dialogButton = new DialogButton(button, keepWidth);
        if (disableOthers) {
            for (int other = -1; other >= -3; other--) {
                if (other != which && getButton(other) != null) {
                    getButton(other).setEnabled(false);
                }
            }
        }
        return dialogButton;
    }

    /** {@link #getButton(int, boolean, boolean)} as a {@link ButtonLoader}; null before the dialog is shown. */
    public ButtonLoader getButtonLoader(int which, boolean disableOthers, boolean keepWidth) {
        DialogButton button = getButton(which, disableOthers, keepWidth);
        return button == null ? null : new ButtonLoader(button.view, keepWidth);
    }
}
