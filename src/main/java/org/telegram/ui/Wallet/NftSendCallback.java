package org.telegram.ui.Wallet;

import android.text.TextUtils;

import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.SendCallback;
import org.telegram.messenger.SendConfirmation;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Components.ToastFactory;

/**
 * Gets the fee estimate of an NFT transfer started on a WalletScreen: an error ends the send with
 * a toast; an estimate is shown as the transfer to the screen's recipient to confirm. Confirming
 * sends it (TransferRunnable on the wallet's queue) and, once the server took it, closes the
 * screen. user is the recipient when one was picked; the transfer goes to the screen's address.
 */
public final class NftSendCallback implements SendCallback<TL_wallet.walletTransaction, String> {
    public final WalletScreen screen;
    public final WalletController controller;
    public final TLRPC.User user;
    public final String senderAddress;

    public NftSendCallback(WalletScreen screen, WalletController controller, TLRPC.User user, String senderAddress) {
        this.screen = screen;
        this.controller = controller;
        this.user = user;
        this.senderAddress = senderAddress;
    }

    @Override
    public void run(TL_wallet.walletTransaction estimate, String error) {
        if (screen.destroyed) {
            return;
        }
        screen.pendingTask = null;
        screen.sending = false;
        screen.sendButton.setLoading(false);
        if (estimate == null) {
            ToastFactory.of(screen).showError(error, false);
            return;
        }
        String recipient = screen.getRecipient();
        TL_wallet.walletTransactionPeerAddress peer = new TL_wallet.walletTransactionPeerAddress();
        peer.address = recipient;
        estimate.peer = peer;
        SendConfirmation confirmation = (comment, encrypted, callback) -> {
            TL_wallet.sendTransfer transfer = new TL_wallet.sendTransfer();
            transfer.to_address = recipient;
            transfer.nft_address = screen.nftItem.address;
            controller.enqueue(new TransferRunnable(controller.engine, new Sent(callback), transfer, comment, 0));
        };
        WalletFragment.showTransaction(screen.getContext(), controller.account, estimate, confirmation, null, null, null,
                screen.getResourceProvider());
    }

    /** Hands the send's error (null once the server took it) to the confirmation and closes the screen on success. */
    private final class Sent implements SendCallback<TL_wallet.walletTransaction, String> {
        private final ResultCallback2 callback;

        Sent(ResultCallback2 callback) {
            this.callback = callback;
        }

        @Override
        public void run(TL_wallet.walletTransaction transaction, String error) {
            callback.onResult(transaction != null ? null : TextUtils.isEmpty(error) ? "SEND_FAILED" : error);
            if (transaction != null && !screen.destroyed) {
                screen.finishFragment();
            }
        }
    }
}
