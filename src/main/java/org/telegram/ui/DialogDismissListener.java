package org.telegram.ui;

import android.content.DialogInterface;

import org.telegram.ui.ActionBar.ActionBarDialog;

/**
 * An error dialog over the passkey sheet {@code alert} was closed. Kind 0 (the device can't make
 * passkeys) closes the sheet too; kind 1 (no passkey provider yet) leaves it open to try again.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ActionBarDialog alert;
    public final int kind;

    public DialogDismissListener(ActionBarDialog alert, int kind) {
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            alert.dismiss();
        }
    }
}
