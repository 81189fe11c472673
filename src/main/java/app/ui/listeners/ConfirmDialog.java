/*
 * Builds the alert once, in the constructor, with the message and two buttons; show can then
 * display it. The positive button runs onConfirm, and the negative button has no listener.
 */
package app.ui.listeners;

import android.content.Context;

import app.pelnerio.android.R;

import org.telegram.ui.ActionBar.AlertDialog;

/** Asks to confirm {@code message}; OK runs the action, Cancel closes the dialog. */
public class ConfirmDialog {
    private final AlertDialog.Builder builder;

    public ConfirmDialog(Context context, CharSequence message, Runnable onConfirm) {
        builder = new AlertDialog.Builder(context);
        builder.alertDialog.message = message;
        // onConfirm must not be null, or a tap on OK throws.
        builder.setPositiveButton(context.getString(R.string.DorveNoAlertOk), (dialog, which) -> onConfirm.run());
        builder.setNegativeButton(context.getString(R.string.Cancel), null);
    }

    public void show() {
        builder.show();
    }
}
