package org.telegram.ui;

import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletFragment;
import org.telegram.ui.Wallet.WalletFragment2;

/**
 * Runs once the wallet is known, by kind; 13 is the wallet home's Send: the button stops loading
 * and the send screen opens, for an address to be typed.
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
        if (kind == 13) {
            if (fragment.rightButton != null) {
                fragment.rightButton.setLoading(false);
            }
            if (!fragment.isFinished) {
                fragment.presentFragment(new WalletFragment2());
            }
        }
    }
}
