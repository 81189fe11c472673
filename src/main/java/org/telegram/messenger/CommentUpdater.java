package org.telegram.messenger;

import android.widget.TextView;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.Wallet.WalletFragment;

/**
 * Estimates the fee of a send being confirmed again for the comment typed (comments[0]; encrypted
 * when encrypted[0] and the recipient's key, commentKey, is known), keeps it in the transaction
 * and shows it in views[0]. Runs on the UI thread; when it is no longer runnables[0] by the time
 * the estimate comes, a newer one was scheduled and this one is dropped.
 */
public final class CommentUpdater implements Runnable {
    public final Runnable[] runnables;
    public final TextView[] views;
    public final int account;
    public final ResourcesProvider resourcesProvider;
    public final TL_wallet.walletTransaction transaction;
    public final String[] comments;
    public final boolean[] encrypted;
    public final byte[] commentKey;

    public CommentUpdater(Runnable[] runnables, TextView[] views, int account, ResourcesProvider resourcesProvider,
            TL_wallet.walletTransaction transaction, String[] comments, boolean[] encrypted, byte[] commentKey) {
        this.runnables = runnables;
        this.views = views;
        this.account = account;
        this.resourcesProvider = resourcesProvider;
        this.transaction = transaction;
        this.comments = comments;
        this.encrypted = encrypted;
        this.commentKey = commentKey;
    }

    @Override
    public void run() {
        TL_wallet.emulateTransfer request = new TL_wallet.emulateTransfer();
        request.to_address = transaction.peer != null ? transaction.peer.address : "";
        request.amount = Math.abs(transaction.amount);
        request.nft_address = transaction.nft != null ? transaction.nft.address : null;
        String comment = comments[0] == null ? "" : comments[0].trim();
        request.comment = comment.isEmpty() ? null : comment;
        request.encrypt_comment = encrypted[0] && commentKey != null;
        Runnable self = this;
        ConnectionsManager.getInstance(account).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (runnables[0] != self) {
                return;
            }
            if (response instanceof TL_wallet.walletTransaction) {
                transaction.fee = ((TL_wallet.walletTransaction) response).fee;
            }
            if (views[0] != null) {
                views[0].setText(WalletFragment.formatGrams(account, transaction.fee, resourcesProvider));
            }
        }));
    }
}
