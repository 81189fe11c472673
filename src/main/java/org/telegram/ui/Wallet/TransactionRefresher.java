package org.telegram.ui.Wallet;

import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.tl.TL_wallet;

import details.TransactionBinder;

/**
 * Keeps an open transaction sheet current: when the loaded transactions change, the transaction
 * shown (slot 0 of the holder) is looked up again by id, first in the loaded list, then in the
 * controller's map by id, and the sheet is bound to what was found, for example once a pending
 * transfer is confirmed.
 */
public final class TransactionRefresher implements NotificationCenter.NotificationCenterDelegate {
    public final int account;
    public final TL_wallet.walletTransaction[] transactionHolder;
    public final TransactionBinder binder;

    public TransactionRefresher(int account, TL_wallet.walletTransaction[] transactionHolder,
            TransactionBinder binder) {
        this.account = account;
        this.transactionHolder = transactionHolder;
        this.binder = binder;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id != NotificationCenter.walletTransactionsUpdated) {
            return;
        }
        String transactionId = transactionHolder[0].id;
        WalletController controller = WalletController.getInstance(this.account);
        TL_wallet.walletTransaction found = null;
        TransactionsList loaded = controller.transactionsList;
        if (loaded != null) {
            for (Object item : loaded.items) {
                TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) item;
                if (transactionId != null && transactionId.equals(transaction.id)) {
                    found = transaction;
                    break;
                }
            }
        }
        if (found == null) {
            found = (TL_wallet.walletTransaction) controller.transactionsById.get(transactionId);
        }
        if (found != null) {
            transactionHolder[0] = found;
            binder.bind(found);
        }
    }
}
