package org.telegram.ui;

import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletFragment;

/**
 * Runs once the wallet is known, by kind; 13 is the wallet home's Send: the button stops loading.
 * The send screen that follows comes with the wallet's send flow.
 */
public final class WalletReadyCallback implements Runnable {
    public final int kind;
    public final WalletFragment fragment;
    public final WalletController controller;

    public WalletReadyCallback(int kind, WalletFragment fragment, WalletController controller) {
        this.kind = kind;
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (kind == 13 && fragment.rightButton != null) {
            fragment.rightButton.setLoading(false);
        }
    }
}
