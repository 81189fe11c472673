package org.telegram.ui.Components;

import android.content.DialogInterface;
import android.widget.Toast;

import app.pelnerio.android.R;

/**
 * Runs when a dialog goes; kind picks what follows. Kind 0: an invite dialog whose request was
 * sent for approval tells the user so.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final InviteDialog dialog;
    public final boolean fromInlineButton;

    public DismissListener(int kind, InviteDialog dialog, boolean fromInlineButton) {
        this.kind = kind;
        this.dialog = dialog;
        this.fromInlineButton = fromInlineButton;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        switch (kind) {
            default:
                Toast.makeText(dialog.getContext(), R.string.InviteRequestSent, Toast.LENGTH_SHORT).show();
        }
    }
}
