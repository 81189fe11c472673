package org.telegram.ui.Components;

import org.telegram.ui.Wallet.WalletFragment;

/** A deferred update of a tilting card, by kind; 25: the wallet home tilts its card again. */
public class TiltRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public TiltRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((WalletFragment) owner).updateTilt();
        }
    }
}
