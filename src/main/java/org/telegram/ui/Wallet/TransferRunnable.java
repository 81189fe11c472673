/*
 * Defers a wallet transfer so that it runs wherever this Runnable is executed. The constructor
 * captures the engine, callback, transfer request and comment, and run passes them to one of two
 * static WalletEngine2 methods.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.tl.TL_wallet;

public final class TransferRunnable implements Runnable {
    public final int mode;
    public final String comment;
    public final WalletEngine2 engine;
    public final TL_wallet.sendTransfer transfer;
    public final SendCallback account;

    public TransferRunnable (WalletEngine2 engine, SendCallback callback, TL_wallet.sendTransfer transfer, String comment, int mode) {
        this.mode = mode;
        this.engine = engine;
        this.account = callback;
        this.transfer = transfer;
        this.comment = comment;
    }

    @Override
    public void run () {
        switch (this.mode) {
            // Mode 0 uses processTransfer; every other mode value goes to
            // processTransferAlternate.
            case 0: WalletEngine2.processTransfer(engine, this.account, this.transfer, this.comment); break;
            default: WalletEngine2.processTransferAlternate(engine, this.account, this.transfer, this.comment); break;
        }
    }
}
