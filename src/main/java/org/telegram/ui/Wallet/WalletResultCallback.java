/*
 * Serves many unrelated completions with one ResultCallback2, chosen by kind; first, second and
 * third hold that kind's context and are cast together with the result. Kind 0 caches a peer's
 * address and public key. Kinds 1 and 2 settle a TonConnect event. Kind 3 moves a session result
 * to the UI thread. Kind 4 takes in a real transaction. Kind 5 and the default close a sheet or
 * show an error. Kind 6 hands a loaded key to the settings fragment, and kind 7 continues an NFT
 * send. Kind 8 fills a user row, and kind 10 answers a bot widget call. Kind 9 and any unlisted
 * kind fall to the default.
 */
package org.telegram.ui.Wallet;

import android.text.TextUtils;

import widget.LoadingButton;
import app.chat.WalletPreviewCallback;
import flows.TransactionReceiver;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.UserRowCell;
import org.telegram.ui.Components.ToastFactory;
import org.telegram.utils.twidget.BotCallRequest;

public final class WalletResultCallback implements ResultCallback2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WalletResultCallback(Object object, Object object2, Object object3, int kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final void onResult(Object object) {
        // Starts true and is cleared only in kind 1.
        boolean z = true;
        switch (this.kind) {
            case 0:
                WalletController walletManager = (WalletController) this.first;
                SendCallback sendCallback = (SendCallback) this.second;
                String str = (String) this.third;
                byte[] peerPublicKey = (byte[]) object;
                // Fails fast with a NullPointerException when the controller is null.
                walletManager.getClass();
                // Without a public key nothing is cached and the caller gets (null, null).
                if (peerPublicKey == null) {
                    sendCallback.onResult(null, null);
                    return;
                }
                TL_wallet.walletUserAddress wua = new TL_wallet.walletUserAddress();
                wua.user_id = 0L;
                wua.address = str;
                wua.public_key = peerPublicKey;
                // The entry is cached under the address string, with user id 0.
                walletManager.addressCache.put(str, wua);
                sendCallback.onResult(wua, null);
                return;
            case 1:
                WalletState walletState = (WalletState) this.first;
                TonConnectEvent event = (TonConnectEvent) this.second;
                WalletPreviewCallback callback = (WalletPreviewCallback) this.third;
                String error = (String) object;
                walletState.getClass();
                // cancelled ends up true only when the event is not confirmed, not handled, still
                // pending and has no error; any error such as "X" leaves it false.
                if (event.confirmed || walletState.isHandled(event) || !walletState.isPending(event) || error != null) {
                    z = false;
                }
                event.cancelled = z;
                // The preview callback always gets a null first value and the error, which may be
                // null.
                callback.a(null, error);
                return;
            case 2:
                WalletState walletState2 = (WalletState) this.first;
                TonConnectEvent event2 = (TonConnectEvent) this.second;
                ResultCallback2 callback2 = (ResultCallback2) this.third;
                String error2 = (String) object;
                walletState2.getClass();
                event2.expired = false;
                // The active event is cleared only when it is this event and it has no cancel
                // callback.
                if (event2.cancelCallback == null && walletState2.activeEvent == event2) {
                    walletState2.activeEvent = null;
                }
                callback2.onResult(error2);
                return;
            case 3:
                WalletState walletState3 = (WalletState) this.first;
                TL_wallet.tonConnectSession session = (TL_wallet.tonConnectSession) this.second;
                StatusCallback callback3 = (StatusCallback) this.third;
                String error3 = (String) object;
                walletState3.getClass();
                // The session result is finished on the UI thread through a WalletStateTask.
                WalletStateTask task = new WalletStateTask(6, walletState3, session, callback3, error3);
                AndroidUtilities.runOnUiThread(task);
                return;
            case 4:
                TL_wallet.walletTransaction localTx = (TL_wallet.walletTransaction) this.first;
                TransactionReceiver recipient = (TransactionReceiver) this.second;
                TL_wallet.walletTransaction[] walletTransactionArr = (TL_wallet.walletTransaction[]) this.third;
                TL_wallet.walletTransaction realTx = (TL_wallet.walletTransaction) object;
                // A null real transaction is ignored; otherwise it keeps the local record's
                // direction and peer.
                if (realTx != null) {
                    realTx.incoming = localTx.incoming;
                    realTx.peer = localTx.peer;
                    // Slot 0 of the shared array is replaced, so the holder of that array sees the
                    // real transaction.
                    walletTransactionArr[0] = realTx;
                    recipient.onTransaction(realTx);
                    return;
                }
                return;
            case 5:
                LoadingButton loadingButton = (LoadingButton) this.first;
                WalletBottomSheet[] walletBottomSheetArr = (WalletBottomSheet[]) this.second;
                ThemeDelegate resourcesProvider = (ThemeDelegate) this.third;
                String str2 = (String) object;
                loadingButton.setLoading(false);
                // Both null and an empty string count as success and dismiss the sheet, unlike the
                // default kind, where an empty string is shown as an error.
                if (!TextUtils.isEmpty(str2)) {
                    // The sheet is read from slot 0 of the array, so the slot must be filled
                    // before this runs.
                    new ToastFactory(walletBottomSheetArr[0].containerView, resourcesProvider)
                            .showError(str2, false);
                    return;
                } else {
                    walletBottomSheetArr[0].dismiss();
                    return;
                }
            case 6:
                WalletSettingsFragment.handleKeyLoaded((WalletSettingsFragment) this.first, (ResultCallback2) this.second, (SecureStorage) this.third, (KeyHandle) object);
                return;
            case 7:
                WalletScreen screen = (WalletScreen) this.second;
                WalletController walletManager2 = (WalletController) this.first;
                TLRPC.User user = (TLRPC.User) this.third;
                String newSenderAddress = (String) object;
                // A result for a destroyed screen is ignored.
                if (!screen.destroyed) {
                    // The send stops when no new sender address came back or when the screen's
                    // sender no longer matches the controller's current address; the localized
                    // message covers the first case and "WALLET_CHANGED" the second.
                    if (TextUtils.isEmpty(newSenderAddress) || !WalletManager.sameAddress(screen.senderAddress, walletManager2.getAddress())) {
                        screen.sending = false;
                        screen.sendButton.setLoading(false);
                        ToastFactory.of(screen).showError(TextUtils.isEmpty(newSenderAddress) ? LocaleController.getString(2131742842, null) : "WALLET_CHANGED",
                                false);
                        return;
                    } else {
                        TL_wallet.nftItem item = screen.nftItem;
                        NftSendCallback callback4 = new NftSendCallback(screen, walletManager2, user, newSenderAddress);
                        NftSendTask task2 = new NftSendTask(walletManager2, newSenderAddress, item, null, callback4);
                        walletManager2.enqueue(task2);
                        // The enqueued task is kept as the screen's pending task through a
                        // Scheduler.
                        screen.pendingTask = new Scheduler(task2, 1);
                        return;
                    }
                }
                return;
            case 8:
                UserRowCell view = (UserRowCell) object;
                // Fills the row with the stored user and the two texts.
                view.setData((TLRPC.User) this.first, null, (CharSequence) this.second, (CharSequence) this.third, false, false);
                return;
            case 10: {
                // A bot widget's wallet call got its answer: the result JSON, or null when it was
                // declined or timed out. Only the first answer reaches the widget.
                boolean[] handled = (boolean[]) this.first;
                BotCallRequest request = (BotCallRequest) this.second;
                if (handled[0]) {
                    return;
                }
                // The flag is set before answering, so an answer that comes back in during
                // request.answer is dropped as well.
                handled[0] = true;
                request.answer((String) object);
                return;
            }
            default:
                LoadingButton loadingButton2 = (LoadingButton) this.first;
                WalletBottomSheet walletBottomSheet2 = (WalletBottomSheet) this.second;
                ThemeDelegate resourcesProvider2 = (ThemeDelegate) this.third;
                String str3 = (String) object;
                loadingButton2.setLoading(false);
                // Only null counts as success; an empty string is still shown as an error.
                if (str3 == null) {
                    walletBottomSheet2.dismiss();
                    return;
                } else {
                    ToastFactory.showErrorIn(str3, walletBottomSheet2.containerView, resourcesProvider2);
                    return;
                }
        }
    }

    /** Builds kind 10: {@code handled} is shared with the request's other answers. */
    public WalletResultCallback(boolean[] handled, BotCallRequest request) {
        this.kind = 10;
        this.first = handled;
        this.second = request;
        this.third = null;
    }

    /**
     * The controller goes in first and the screen in second, which is the order the kind 7 branch
     * reads them.
     */
    public WalletResultCallback(WalletScreen walletScreen, WalletController walletManager, TLRPC.User asUser) {
        this.kind = 7;
        this.second = walletScreen;
        this.first = walletManager;
        this.third = asUser;
    }

    /**
     * Stored in the argument order handleKeyLoaded takes: fragment, callback, storage.
     */
    public WalletResultCallback(ResultCallback2 callback, WalletController walletManager, SecureStorage storage, WalletSettingsFragment settingsFragment) {
        this.kind = 6;
        this.first = settingsFragment;
        this.second = callback;
        this.third = storage;
    }
}
