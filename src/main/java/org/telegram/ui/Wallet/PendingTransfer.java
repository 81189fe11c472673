package org.telegram.ui.Wallet;

import org.telegram.tgnet.tl.TL_wallet;

/**
 * A send this device started: the transaction the server answered with and its amount in
 * nanotons, until the network confirms it (completed).
 */
public class PendingTransfer {
    public final TL_wallet.walletTransaction transaction;
    /** Nanotons sent, without the fee. */
    public final long amount;
    public boolean completed;

    public PendingTransfer(TL_wallet.walletTransaction transaction) {
        this.transaction = transaction;
        this.amount = Math.abs(transaction.amount);
    }
}
