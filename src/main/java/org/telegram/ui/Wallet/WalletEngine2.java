package org.telegram.ui.Wallet;

import android.text.TextUtils;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.PasswordHelper;
import org.telegram.messenger.ResultCallback;
import org.telegram.messenger.SendCallback;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * Makes the wallet's transfers: estimates them (emulateTransfer, whose reply carries the fee),
 * signs them with the account's wallet key and sends them (sendTransfer), checks and resolves
 * addresses. Replies reach the callbacks on the UI thread; a transfer the server took becomes one
 * of the controller's pending transfers until the wallet's transactions tell how it ended
 * ({@link #settle}); then the screens hear walletTransferEnded with the transaction and its
 * {@link SendPhase}.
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

    /** How long a signed transfer stays valid for the network, in seconds. */
    public static final int TRANSFER_TTL = 60;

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
                engine.controller.enqueue(() -> engine.send(transfer, callback));
            }
        });
    }

    /**
     * Signs the transfer with the account's wallet key (see {@link #sign}) and sends it. The
     * transaction the server answers with becomes a pending transfer, given up as EXPIRED when no
     * transaction of the wallet settled it by the time its message stopped being valid.
     */
    private void send(TL_wallet.sendTransfer transfer, SendCallback callback) {
        controller.unlock((SendCallback<Object, Object>) (key, keyError) -> {
            if (key == null) {
                callback.run(null, keyError);
                return;
            }
            sign(transfer, (KeyHandle) key);
            ConnectionsManager.getInstance(controller.account).sendRequest(transfer, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (response instanceof TL_wallet.walletTransaction) {
                    TL_wallet.walletTransaction transaction = (TL_wallet.walletTransaction) response;
                    PendingTransfer pending = new PendingTransfer(transaction);
                    controller.pendingTransfers.add(pending);
                    long delay = (transfer.valid_until - ConnectionsManager.getInstance(controller.account).getCurrentTime()) * 1000L;
                    AndroidUtilities.runOnUIThread(() -> {
                        if (!pending.completed) {
                            end(pending, SendPhase.EXPIRED);
                        }
                    }, Math.max(0, delay));
                    NotificationCenter.getInstance(controller.account).postNotificationName(NotificationCenter.walletActionsUpdated);
                    controller.refresh();
                    callback.run(transaction, null);
                } else {
                    callback.run(null, error != null ? error.text : null);
                }
            }));
        }, false, false);
    }

    /**
     * Makes the transfer a message of this wallet: the wallet's next sequence number (after its
     * sends still pending), valid for TRANSFER_TTL seconds, signed with the wallet's key, which is
     * closed after.
     */
    private void sign(TL_wallet.sendTransfer transfer, KeyHandle key) {
        try {
            transfer.seqno = nextSeqno();
            transfer.valid_until = ConnectionsManager.getInstance(controller.account).getCurrentTime() + TRANSFER_TTL;
            transfer.signature = WalletKeys.sign(key.secret, transferMessage(controller.getAddress(), transfer));
        } finally {
            key.close();
        }
    }

    /**
     * Prepares the transfer a bot's page asked for over TON Connect (its first message) as a
     * message of this wallet signed with key (see {@link #sign}), for the session clientId; the
     * callback gets it, ready to send.
     */
    public void prepareTonConnectTransfer(KeyHandle key, TonConnectTransfer request, String clientId,
            TonConnectTransferCallback callback) {
        WalletTransaction.Message message = request.transaction.messages.get(0);
        TL_wallet.sendTransfer transfer = new TL_wallet.sendTransfer();
        transfer.to_address = message.address;
        transfer.amount = message.amount;
        transfer.payload = message.payload != null ? Base64.decode(message.payload, Base64.NO_WRAP) : null;
        sign(transfer, key);
        WalletController.log("TON Connect " + clientId + ": transfer prepared for " + request.referer);
        callback.run(transfer, null);
    }

    /** The sequence number of the wallet's next message: the server's, or one after the sends still pending. */
    private int nextSeqno() {
        int seqno = controller.getSeqno();
        for (PendingTransfer pending : new ArrayList<>(controller.pendingTransfers)) {
            if (!pending.completed) {
                seqno = Math.max(seqno, pending.transaction.seqno + 1);
            }
        }
        return seqno;
    }

    /**
     * The bytes a transfer's signature covers: the sending wallet's address, the sequence number,
     * the time the message is valid until, the recipient, the amount, the comment and whether the
     * server is to encrypt it, the NFT and the payload.
     */
    public static byte[] transferMessage(String fromAddress, TL_wallet.sendTransfer transfer) {
        SerializedData data = new SerializedData();
        data.writeString(fromAddress);
        data.writeInt32(transfer.seqno);
        data.writeInt32(transfer.valid_until);
        data.writeString(transfer.to_address);
        data.writeInt64(transfer.amount);
        data.writeString(transfer.comment != null ? transfer.comment : "");
        data.writeBool(transfer.encrypt_comment);
        data.writeString(transfer.nft_address != null ? transfer.nft_address : "");
        data.writeByteArray(transfer.payload != null ? transfer.payload : new byte[0]);
        return data.toByteArray();
    }

    /** The hash the network knows a signed message by: SHA-256 of the message and its signature, in hex. */
    public static String messageHash(byte[] message, byte[] signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(message);
            digest.update(signature);
            return Utilities.bytesToHex(digest.digest()).toLowerCase();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Settles the sends still pending that this transaction of the wallet decides: its message is
     * theirs (CONFIRMED); it took their sequence number, with the same recipient, amount and
     * comment (REPLACED) or not (SEQUENCE_NUMBER_CONSUMED); or a later number went through first,
     * so theirs can never be taken (SUPERSEDED). On the UI thread.
     */
    public void settle(TL_wallet.walletTransaction transaction) {
        if (transaction.pending || transaction.incoming) {
            return;
        }
        for (PendingTransfer pending : new ArrayList<>(controller.pendingTransfers)) {
            TL_wallet.walletTransaction sent = pending.transaction;
            if (pending.completed) {
                continue;
            }
            if (WalletController.isSameTransaction(sent, transaction)) {
                end(pending, SendPhase.CONFIRMED);
            } else if (transaction.seqno == sent.seqno) {
                end(pending, sameContent(sent, transaction) ? SendPhase.REPLACED : SendPhase.SEQUENCE_NUMBER_CONSUMED);
            } else if (transaction.seqno > sent.seqno) {
                end(pending, SendPhase.SUPERSEDED);
            }
        }
    }

    private static boolean sameContent(TL_wallet.walletTransaction a, TL_wallet.walletTransaction b) {
        String addressA = a.peer != null ? a.peer.address : null;
        String addressB = b.peer != null ? b.peer.address : null;
        String nftA = a.nft != null ? a.nft.address : null;
        String nftB = b.nft != null ? b.nft.address : null;
        return a.amount == b.amount && WalletController.sameAddress(addressA, addressB)
                && TextUtils.equals(a.comment, b.comment) && TextUtils.equals(nftA, nftB);
    }

    /** The pending transfer ended in phase: the screens hear walletActionsUpdated and walletTransferEnded. */
    private void end(PendingTransfer pending, SendPhase phase) {
        pending.completed = true;
        NotificationCenter notificationCenter = NotificationCenter.getInstance(controller.account);
        notificationCenter.postNotificationName(NotificationCenter.walletActionsUpdated);
        notificationCenter.postNotificationName(NotificationCenter.walletTransferEnded, pending.transaction, phase);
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
