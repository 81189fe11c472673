/*
 * Runnable that, unless cancelled, asks the controller's engine to emulate sending an NFT item. It
 * passes the sender address, the item's address, the comment and a SendEmulationCallback, and
 * keeps the Runnable the engine returns in sendTask.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.tl.TL_wallet;

public final class NftSendTask implements Runnable {
    public final WalletController holder;
    public final String fromAddress;
    public final TL_wallet.nftItem nftItem;
    public final String comment;
    public final SendCallback callback;
    /**
     * Volatile, so a cancel set from another thread is seen when run starts; run is synchronized,
     * so sendTask is assigned under the task's lock.
     */
    public volatile boolean cancelled;
    public Runnable sendTask;

    public NftSendTask(WalletController holder, String fromAddress, TL_wallet.nftItem nftItem, String comment, SendCallback callback) {
        this.holder = holder;
        this.fromAddress = fromAddress;
        this.nftItem = nftItem;
        this.comment = comment;
        this.callback = callback;
    }

    @Override
    public synchronized void run() {
        if (cancelled) return;

        this.sendTask = holder.engine.emulateSendNFT(fromAddress, nftItem.address, comment,
                new SendEmulationCallback(this, nftItem, comment, callback, 4)
        );
    }
}
