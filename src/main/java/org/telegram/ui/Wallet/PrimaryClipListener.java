/*
 * Forwards every system clipboard change to the owning wallet screen by calling its
 * checkClipboard(true).
 */
package org.telegram.ui.Wallet;

import android.content.ClipboardManager;

public final class PrimaryClipListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final WalletScreen owner;

    public PrimaryClipListener(WalletScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrimaryClipChanged() {
        owner.checkClipboard(true);
    }
}
