package org.telegram.ui.Wallet;

import android.view.View;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.TransactionListener;
import org.telegram.tgnet.tl.TL_wallet;

import details.TransactionBinder;

/**
 * Ties a transaction view to its window: on attach the view is bound to the transaction as it is
 * now (a pager attaches its pages again), and while attached the refresher (if any) hears about
 * changed transactions; on detach, which is when its sheet closes, the listener (if any) gets the
 * transaction together with the comment and encryption choice the view ended with.
 */
public final class TransactionAttachListener implements View.OnAttachStateChangeListener {
    public final TransactionBinder binder;
    public final TL_wallet.walletTransaction[] transactionHolder;
    public final TransactionRefresher refresher;
    public final int account;
    public final TransactionListener listener;
    public final WalletBottomSheet[] sheetHolder;
    public final String[] comments;
    public final boolean[] encrypted;

    public TransactionAttachListener(TransactionBinder binder, TL_wallet.walletTransaction[] transactionHolder,
            TransactionRefresher refresher, int account, TransactionListener listener,
            WalletBottomSheet[] sheetHolder, String[] comments, boolean[] encrypted) {
        this.binder = binder;
        this.transactionHolder = transactionHolder;
        this.refresher = refresher;
        this.account = account;
        this.listener = listener;
        this.sheetHolder = sheetHolder;
        this.comments = comments;
        this.encrypted = encrypted;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        binder.bind(transactionHolder[0]);
        if (refresher != null) {
            NotificationCenter.getInstance(account).addObserver(refresher, NotificationCenter.walletTransactionsUpdated);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (refresher != null) {
            NotificationCenter.getInstance(account).removeObserver(refresher,
                    NotificationCenter.walletTransactionsUpdated);
        }
        if (listener != null) {
            listener.onClosed(transactionHolder[0], comments[0], encrypted[0]);
        }
    }
}
