package org.telegram.messenger;

import org.telegram.tgnet.tl.TL_wallet;

/** Told when the sheet of a transaction closes, with the comment and encryption it ended with. */
public interface TransactionListener {
    void onClosed(TL_wallet.walletTransaction transaction, String comment, boolean encrypted);
}
