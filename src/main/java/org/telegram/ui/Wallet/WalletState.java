package org.telegram.ui.Wallet;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

/**
 * The apps connected to the wallet over TON Connect (getTonConnectSessions) and the bridge
 * requests they sent that wait for an answer (getTonConnectPending, or an update). A change of
 * the sessions tells the screens tonConnectSessionsChanged. While a wallet screen is open, the
 * oldest waiting sendTransaction is offered in the approval sheet ({@link TonConnectRequestPage}),
 * one at a time. The flags of a request: sent (an answer is going out), confirmed (its transfer
 * was made), cancelled (it was declined), handled (it is over: answered, or gone from the
 * server), expired (its time ran out unanswered).
 */
public class WalletState {
    /** TON Connect's error code of a request the user declined. */
    public static final int USER_DECLINED = 300;

    public final int account;
    public final ArrayList<TL_wallet.tonConnectSession> sessions = new ArrayList<>();
    /** Bridge requests received and not yet answered, oldest first. */
    public final ArrayList<TonConnectEvent> events = new ArrayList<>();
    /** The request the user is being asked about, if any. */
    public TonConnectEvent activeEvent;

    /** The message hash of the transfer made for a request whose answer has not gone through yet. */
    private final HashMap<TonConnectEvent, String> transfers = new HashMap<>();
    private int requestId;
    private int pendingRequestId;

    public WalletState(int account) {
        this.account = account;
    }

    /** Whether the request got its answer. */
    public boolean isHandled(TonConnectEvent event) {
        return event.handled;
    }

    /** Whether the request still waits for an answer and its time has not run out. */
    public boolean isPending(TonConnectEvent event) {
        return events.contains(event) && event.expiresAt > ConnectionsManager.getInstance(account).getCurrentTime();
    }

    /**
     * Asks the server for the connected apps, unless a request is out; the screens hear of a
     * change. The apps' waiting requests are asked for too.
     */
    public void load() {
        loadPending();
        if (requestId != 0) {
            return;
        }
        requestId = ConnectionsManager.getInstance(account).sendRequest(new TL_wallet.getTonConnectSessions(),
                (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    requestId = 0;
                    if (!(response instanceof Vector)) {
                        return;
                    }
                    ArrayList<TL_wallet.tonConnectSession> loaded = new ArrayList<>();
                    for (Object session : ((Vector<?>) response).objects) {
                        loaded.add((TL_wallet.tonConnectSession) session);
                    }
                    if (!sameSessions(loaded)) {
                        sessions.clear();
                        sessions.addAll(loaded);
                        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.tonConnectSessionsChanged);
                    }
                }));
    }

    private boolean sameSessions(ArrayList<TL_wallet.tonConnectSession> loaded) {
        if (loaded.size() != sessions.size()) {
            return false;
        }
        for (int i = 0; i < loaded.size(); i++) {
            if (!loaded.get(i).client_id.equals(sessions.get(i).client_id)) {
                return false;
            }
        }
        return true;
    }

    /** Asks the server for the apps' requests that wait for the wallet's answer, unless a request is out. */
    private void loadPending() {
        if (pendingRequestId != 0) {
            return;
        }
        pendingRequestId = ConnectionsManager.getInstance(account).sendRequest(new TL_wallet.getTonConnectPending(),
                (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    pendingRequestId = 0;
                    if (response instanceof Vector) {
                        for (Object pending : ((Vector<?>) response).objects) {
                            addPending((TL_wallet.tonConnectPending) pending);
                        }
                    }
                }));
    }

    /**
     * Takes the session's waiting requests that are new here (once the wallet is known): each
     * sendTransaction becomes an event, with the payload of its first message; then the oldest is
     * offered. A body that is no request of this kind is left alone.
     */
    public void addPending(TL_wallet.tonConnectPending pending) {
        WalletController.getInstance(account).runWithWallet(() -> {
            String origin = pending.session.manifest != null ? pending.session.manifest.url : null;
            for (TL_wallet.tonConnectRequest request : pending.requests) {
                if (find(pending.session.client_id, request.msg_id) != null) {
                    continue;
                }
                try {
                    JSONObject bridge = new JSONObject(new String(request.body, StandardCharsets.UTF_8));
                    JSONObject transaction = bridge.optJSONObject("transaction");
                    String payload = transaction != null
                            ? transaction.getJSONArray("messages").getJSONObject(0).optString("payload", null) : null;
                    TonConnectEvent event = new TonConnectEvent(pending, request, bridge, origin,
                            payload != null ? Base64.decode(payload, Base64.NO_WRAP) : new byte[0]);
                    if ("sendTransaction".equals(event.method) && event.transaction != null) {
                        events.add(event);
                    }
                } catch (JSONException | IllegalArgumentException e) {
                    FileLog.e(e);
                }
            }
            showNext();
        });
    }

    private TonConnectEvent find(String clientId, int messageId) {
        for (TonConnectEvent event : events) {
            if (event.messageId == messageId && event.session.client_id.equals(clientId)) {
                return event;
            }
        }
        return null;
    }

    /**
     * Offers the oldest request that still waits, unless one is being asked about, in the
     * approval sheet over the top screen, while a wallet screen of this account is open.
     */
    public void showNext() {
        if (activeEvent != null || WalletController.getInstance(account).holders.isEmpty()) {
            return;
        }
        BaseFragment fragment = LaunchActivity.T();
        if (fragment == null || fragment.getParentActivity() == null || fragment.currentAccount != account) {
            return;
        }
        for (TonConnectEvent event : new ArrayList<>(events)) {
            if (event.handled || !isPending(event)) {
                event.expired = !event.handled;
                events.remove(event);
                continue;
            }
            activeEvent = event;
            TonConnectRequestPage.show(fragment, this, event);
            return;
        }
    }

    /**
     * The approval sheet of the event closed: the event is no longer asked about. A request left
     * without an answer is declined, as closing the sheet means.
     */
    public void onSheetClosed(TonConnectEvent event) {
        event.cancelCallback = null;
        if (activeEvent == event) {
            activeEvent = null;
        }
        if (!event.sent && !event.handled) {
            submit(event, true, error -> showNext());
        }
    }

    /**
     * Answers the app's request. decline: refuses it (code {@link #USER_DECLINED}). Else the
     * transfer it asks for (its first message, with the event's payload) is made like any send
     * of the wallet, signed with the account's key, and the app is told its message hash; a
     * transfer already made for it is only named again. The callback gets null, or the error.
     */
    public void submit(TonConnectEvent event, boolean decline, ResultCallback2 callback) {
        event.sent = true;
        WalletResultCallback done = new WalletResultCallback(this, event, callback, 2);
        if (decline) {
            TL_wallet.declineTonConnectRequest request = new TL_wallet.declineTonConnectRequest();
            request.client_id = event.session.client_id;
            request.msg_id = event.messageId;
            request.error_code = USER_DECLINED;
            request.error_message = "User declined the transaction";
            ConnectionsManager.getInstance(account).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (error == null) {
                    event.cancelled = true;
                }
                answered(event, error);
                if (!event.handled) {
                    event.sent = false;
                }
                done.onResult(error != null ? error.text : null);
            }));
            return;
        }
        String sent = transfers.get(event);
        if (sent != null) {
            approve(event, sent, done);
            return;
        }
        WalletTransaction.Message message = event.transaction.messages.get(0);
        TL_wallet.sendTransfer transfer = new TL_wallet.sendTransfer();
        transfer.to_address = message.address;
        transfer.amount = message.amount;
        transfer.payload = event.payload.length > 0 ? event.payload : null;
        WalletController controller = WalletController.getInstance(account);
        WalletEngine2.processTransfer(controller.engine, (transaction, error) -> {
            if (transaction == null) {
                // Nothing went out: closing the sheet still declines.
                event.sent = false;
                done.onResult(error);
                return;
            }
            event.confirmed = true;
            String hash = ((TL_wallet.walletTransaction) transaction).msg_hash;
            transfers.put(event, hash);
            approve(event, hash, done);
        }, transfer, null);
    }

    /** Tells the app that the transfer with this message hash answers its request. */
    private void approve(TonConnectEvent event, String msgHash, WalletResultCallback done) {
        TL_wallet.approveTonConnectRequest request = new TL_wallet.approveTonConnectRequest();
        request.client_id = event.session.client_id;
        request.msg_id = event.messageId;
        request.msg_hash = msgHash;
        ConnectionsManager.getInstance(account).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            answered(event, error);
            done.onResult(error != null ? error.text : null);
        }));
    }

    /** The request is over once its answer went through, or the server no longer has it. */
    private void answered(TonConnectEvent event, TLRPC.TL_error error) {
        if (error == null || "REQUEST_NOT_FOUND".equals(error.text) || "REQUEST_EXPIRED".equals(error.text)) {
            event.handled = true;
            events.remove(event);
            transfers.remove(event);
        }
    }

    /**
     * Ends the app's session on the server; once it did, the session leaves the list. The
     * callback gets null, or the error.
     */
    public void disconnect(TL_wallet.tonConnectSession session, ResultCallback2 callback) {
        TL_wallet.disconnectTonConnect request = new TL_wallet.disconnectTonConnect();
        request.client_id = session.client_id;
        StatusCallback status = callback::onResult;
        WalletResultCallback result = new WalletResultCallback(this, session, status, 3);
        ConnectionsManager.getInstance(account).sendRequest(request,
                (response, error) -> result.onResult(error != null ? error.text : null));
    }
}
