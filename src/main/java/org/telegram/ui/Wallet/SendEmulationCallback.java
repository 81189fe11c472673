package org.telegram.ui.Wallet;

import org.telegram.messenger.ResultCallback;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * Gets the estimate of an NFT send, picked by kind. Kind 4: unless the task was cancelled
 * meanwhile, the estimate (carrying the NFT and the comment) or the error goes to the callback.
 */
public final class SendEmulationCallback implements ResultCallback<TL_wallet.walletTransaction, String> {
    public final NftSendTask task;
    public final TL_wallet.nftItem nftItem;
    public final String comment;
    public final SendCallback callback;
    public final int kind;

    public SendEmulationCallback(NftSendTask task, TL_wallet.nftItem nftItem, String comment, SendCallback callback, int kind) {
        this.task = task;
        this.nftItem = nftItem;
        this.comment = comment;
        this.callback = callback;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(TL_wallet.walletTransaction transaction, String error) {
        switch (kind) {
            case 4:
                if (task.cancelled) {
                    return;
                }
                if (transaction != null) {
                    transaction.nft = nftItem;
                    transaction.comment = comment;
                }
                callback.run(transaction, error);
                break;
        }
    }
}
