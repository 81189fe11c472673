package org.telegram.ui.Wallet;

import dialogs.DialogButton;

import org.telegram.messenger.ResultCallback2;

/**
 * Outcomes of the wallet settings' steps, by kind; 2 is disabling the backup (the screen and the
 * dialog button that shows progress): the progress stops, the dialog closes, and the screen shows
 * the outcome (null, or the error).
 */
public final class SettingsResultCallback implements ResultCallback2 {
    public final WalletSettingsFragment fragment;
    public final DialogButton button;
    public final int kind;

    public SettingsResultCallback(WalletSettingsFragment fragment, DialogButton button, int kind) {
        this.fragment = fragment;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 2:
                button.stopProgress();
                fragment.dismissVisibleDialog();
                fragment.onBackupDisabled((String) result);
                break;
        }
    }
}
