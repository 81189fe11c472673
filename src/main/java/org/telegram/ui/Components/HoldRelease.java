package org.telegram.ui.Components;

import org.telegram.ui.Wallet.WalletController;

/**
 * Gives back a hold that kept something running, by kind. 28: a screen's hold on the wallet's
 * updates; once the last holder is gone the controller stops polling.
 */
public class HoldRelease implements Runnable {
    public final Object owner;
    public final int holderId;
    public final int kind;

    public HoldRelease(Object owner, int holderId, int kind) {
        this.owner = owner;
        this.holderId = holderId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            WalletController controller = (WalletController) owner;
            if (controller.holders.remove(holderId) && controller.holders.isEmpty()) {
                controller.stopPolling();
            }
        }
    }
}
