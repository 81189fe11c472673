package org.telegram.ui.Wallet;

import java.util.ArrayList;

import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.TransactionListener;
import org.telegram.messenger.s10;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Components.UItem;

import details.TransactionBinder;

/**
 * Callbacks of the wallet's screens and sheets; kind selects what first and second are:
 * 0 the close of a transactions pager sheet (the listener and the transaction it opened with):
 * tells the listener that the sheet closed;
 * 1 a transaction page leaving a pager (its binder and transaction holder): binds the page to the
 * transaction as it is now, so the page is current when it comes back;
 * 2 the close of the wallet home's options menu (the fragment and the menu's update task): the
 * task stops following wallet updates;
 * 5 the fill of a WalletBottomSheet's list (the sheet): its one row is the sheet's content view.
 * As a result callback (a), kind 1 is the wallet's unlock for disabling the backup (the manager,
 * the callback told the outcome, the wallet account): with the phrase, the backup is disabled;
 * an error goes to the callback.
 */
public final class WalletCallback implements Runnable, s10<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WalletCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public WalletCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public WalletCallback(Object first, int kind) {
        this(kind, first, null);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) second;
                ((TransactionListener) first).onClosed(transaction, transaction.comment,
                        transaction.comment_encrypted);
                break;
            }
            case 1:
                ((TransactionBinder) first).bind(((TL_wallet.walletTransaction[]) second)[0]);
                break;
            case 2:
                ((WalletFragment) first).balanceListeners.remove(second);
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(Object items, Object adapter) {
        switch (kind) {
            case 5:
                ((ArrayList<Object>) items).add(UItem.asCustom(((WalletBottomSheet) first).parentGroup));
                break;
            case 1:
                if (items == null) {
                    ((ResultCallback2) second).onResult(adapter);
                } else {
                    ((WalletController) first).disableBackup((WalletAccount) third, (KeyHandle) items, (ResultCallback2) second);
                }
                break;
        }
    }
}
