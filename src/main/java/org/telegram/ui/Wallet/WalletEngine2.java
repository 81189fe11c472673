package org.telegram.ui.Wallet;

import android.text.TextUtils;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.PasswordHelper;
import org.telegram.messenger.ResultCallback;
import org.telegram.messenger.SendCallback;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * Makes the wallet's transfers: estimates them (emulateTransfer, whose reply carries the fee),
 * sends them (sendTransfer), checks and resolves addresses. Replies reach the callbacks on the UI
 * thread; a transfer the server took becomes one of the controller's pending transfers.
 */
@SuppressWarnings("unchecked")
public class WalletEngine2 {

    /** How a send ended. */
    public enum SendPhase {
        /** The network confirmed it. */
        CONFIRMED,
        /** Another message with the same content took its place. */
        REPLACED,
        /** Another message used its sequence number first, so it can never be accepted. */
        SEQUENCE_NUMBER_CONSUMED,
        /** Its time to live ran out before the network accepted it. */
        EXPIRED,
        /** A newer send from this wallet made it void. */
        SUPERSEDED,
        /** The server refused it. */
        FAILED,
        /** The user called it off. */
        CANCELLED
    }

    public final WalletController controller;

    public WalletEngine2(WalletController controller) {
        this.controller = controller;
    }

    /**
     * Estimates sending amount nanotons to address with the comment and payload; the callback gets
     * the transaction it would make (with its fee), or null and the error. Running the returned
     * task drops the request.
     */
    public Runnable emulateSend(String address, long amount, String comment, byte[] payload,
            ResultCallback<TL_wallet.walletTransaction, String> callback) {
        TL_wallet.emulateTransfer request = new TL_wallet.emulateTransfer();
        request.to_address = address;
        request.amount = amount;
        request.comment = TextUtils.isEmpty(comment) ? null : comment;
        request.payload = payload;
        return emulate(request, callback);
    }

    /**
     * Estimates sending the NFT at nftAddress from the wallet at fromAddress. The fee does not
     * depend on the recipient, so the estimate is of a transfer back to the same wallet; it fails
     * with WALLET_CHANGED when fromAddress is no longer this account's wallet.
     */
    public Runnable emulateSendNFT(String fromAddress, String nftAddress, String comment,
            ResultCallback<TL_wallet.walletTransaction, String> callback) {
        if (!WalletController.sameAddress(fromAddress, controller.getAddress())) {
            AndroidUtilities.runOnUIThread(() -> callback.onResult(null, "WALLET_CHANGED"));
            return () -> {
            };
        }
        TL_wallet.emulateTransfer request = new TL_wallet.emulateTransfer();
        request.to_address = fromAddress;
        request.nft_address = nftAddress;
        request.comment = TextUtils.isEmpty(comment) ? null : comment;
        return emulate(request, callback);
    }

    private Runnable emulate(TL_wallet.emulateTransfer request, ResultCallback<TL_wallet.walletTransaction, String> callback) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(controller.account);
        int requestId = connectionsManager.sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TL_wallet.walletTransaction) {
                TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) response;
                transaction.preview = true;
                callback.onResult(transaction, null);
            } else {
                callback.onResult(null, error != null ? error.text : null);
            }
        }));
        return () -> connectionsManager.cancelRequest(requestId, true);
    }

    /**
     * Sends the transfer with the comment (an empty one is left out). The callback gets the new
     * pending transaction, or null and the error.
     */
    public static void processTransfer(WalletEngine2 engine, SendCallback callback, TL_wallet.sendTransfer transfer,
            String comment) {
        transfer.comment = TextUtils.isEmpty(comment) ? null : comment;
        engine.send(transfer, callback);
    }

    /**
     * Like processTransfer, but estimates the transfer first and sends it only when the estimate
     * went through; else the callback gets the estimate's error.
     */
    public static void processTransferAlternate(WalletEngine2 engine, SendCallback callback,
            TL_wallet.sendTransfer transfer, String comment) {
        transfer.comment = TextUtils.isEmpty(comment) ? null : comment;
        TL_wallet.emulateTransfer check = new TL_wallet.emulateTransfer();
        check.to_address = transfer.to_address;
        check.amount = transfer.amount;
        check.comment = transfer.comment;
        check.encrypt_comment = transfer.encrypt_comment;
        check.nft_address = transfer.nft_address;
        check.payload = transfer.payload;
        engine.emulate(check, (transaction, error) -> {
            if (transaction == null) {
                callback.run(null, error);
            } else {
                engine.send(transfer, callback);
            }
        });
    }

    private void send(TL_wallet.sendTransfer transfer, SendCallback callback) {
        ConnectionsManager.getInstance(controller.account).sendRequest(transfer, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TL_wallet.walletTransaction) {
                TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) response;
                controller.pendingTransfers.add(new PendingTransfer(transaction));
                NotificationCenter.getInstance(controller.account).postNotificationName(NotificationCenter.walletActionsUpdated);
                controller.refresh();
                callback.run(transaction, null);
            } else {
                callback.run(null, error != null ? error.text : null);
            }
        }));
    }

    /** The password check went through. */
    public static void completeHelper(PasswordHelper helper) {
        helper.finish(null);
    }

    /** The password check failed. */
    public static void failHelper(PasswordHelper helper) {
        helper.finish("PASSWORD_HASH_INVALID");
    }

    /** The user called the password check off. */
    public static void cancelHelper(PasswordHelper helper) {
        helper.finish("CANCELLED");
    }

    /**
     * Turns what the user typed into an address, on the UI thread: an address comes back as it
     * is with TRUE; a username ("@name" or "name") is looked up (resolveUserAddress) and its
     * wallet's address comes with TRUE; anything else comes back as typed with FALSE.
     */
    public static void resolveAsync(ResultCallback<String, Boolean> callback, String value) {
        String text = value == null ? "" : value.trim();
        if (WalletController.parseAddress(text) != null) {
            AndroidUtilities.runOnUIThread(() -> callback.onResult(text, Boolean.TRUE));
            return;
        }
        String username = text.startsWith("@") ? text.substring(1) : text;
        if (!username.matches("[a-zA-Z][a-zA-Z0-9_]{3,31}")) {
            AndroidUtilities.runOnUIThread(() -> callback.onResult(value, Boolean.FALSE));
            return;
        }
        TL_wallet.resolveUserAddress request = new TL_wallet.resolveUserAddress();
        request.username = username;
        WalletController controller = WalletController.getInstance(UserConfig.selectedAccount);
        ConnectionsManager.getInstance(controller.account).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TL_wallet.walletUserAddress) {
                TL_wallet.walletUserAddress resolved = (TL_wallet.walletUserAddress) response;
                controller.addressCache.put(resolved.address, resolved);
                callback.onResult(resolved.address, Boolean.TRUE);
            } else {
                callback.onResult(value, Boolean.FALSE);
            }
        }));
    }

    /** Tells, on the UI thread, whether value is a well-formed address (raw or user-friendly with a right checksum). */
    public static void validateAsync(ResultCallback<String, Boolean> callback, String value) {
        boolean valid = WalletController.parseAddress(value) != null;
        AndroidUtilities.runOnUIThread(() -> callback.onResult(value, valid));
    }
}
