/*
 * Runnable that applies one of three outcomes to a PasswordHelper through WalletEngine2: action 0
 * completes it, 1 fails it, and any other value cancels it.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.PasswordHelper;

public final class WalletActionRunnable implements Runnable {
    public final int action;
    public final PasswordHelper target;

    public WalletActionRunnable(PasswordHelper target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                WalletEngine2.completeHelper(this.target);
                return;
            case 1:
                WalletEngine2.failHelper(this.target);
                return;
            default:
                WalletEngine2.cancelHelper(this.target);
                return;
        }
    }
}
