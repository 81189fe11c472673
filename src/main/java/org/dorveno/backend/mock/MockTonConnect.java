package org.dorveno.backend.mock;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Wallet.WalletController;

/**
 * The TON Connect side of one profile's wallet on the mock server: the two apps connected to it,
 * each with its manifest (name, site, icon), the requests they sent that wait for the owner's
 * answer, and the answers given. A run or test queues a sendTransaction with
 * {@link #queueSendTransaction}; the account hears of it through MockUpdateScheduler at once.
 * The owner approves by sending the transfer as any send of the wallet (which takes it only with
 * the signature of the account's key, see MockWallet.sendSigned) and naming it in the answer; a
 * refusal is kept with its error code.
 */
public class MockTonConnect {

    /** How long a queued request waits for its answer. */
    public static final int REQUEST_SECONDS = 300;
    /** The TON network id that requests name: the main network. */
    public static final String NETWORK = "-239";

    private static final String[][] APPS = {
            {"Tidepool Exchange", "https://tidepool.example", "#2F80ED"},
            {"Lantern Market", "https://lantern-market.example", "#F2994A"},
    };

    /** An answer the owner gave to a request: approved with its transaction, or refused with an error code. */
    public static final class Answer {
        public final String clientId;
        public final int msgId;
        public final String traceId;
        /** -1 for an approval. */
        public final int errorCode;
        public final String errorMessage;
        /** The transfer an approval made; null for a refusal. */
        public final TL_wallet.walletTransaction transaction;

        Answer(TL_wallet.tonConnectRequest request, String clientId, int errorCode, String errorMessage,
                TL_wallet.walletTransaction transaction) {
            this.clientId = clientId;
            this.msgId = request.msg_id;
            this.traceId = request.trace_id;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.transaction = transaction;
        }

        public boolean approved() {
            return errorCode < 0;
        }
    }

    private final MockWallet wallet;
    private final ArrayList<TL_wallet.tonConnectSession> sessions = new ArrayList<>();
    /** The waiting requests of each session, by client id, oldest first. */
    private final LinkedHashMap<String, ArrayList<TL_wallet.tonConnectRequest>> waiting = new LinkedHashMap<>();
    private final ArrayList<Answer> answers = new ArrayList<>();
    /** Requests dropped unanswered when their time ran out, as "clientId:msgId". */
    private final ArrayList<String> expiredIds = new ArrayList<>();
    private int nextMsgId = 1;

    public MockTonConnect(MockWallet wallet) {
        this.wallet = wallet;
        int now = MockState.now();
        for (int i = 0; i < APPS.length; i++) {
            TL_wallet.tonConnectManifest manifest = new TL_wallet.tonConnectManifest();
            manifest.name = APPS[i][0];
            manifest.url = APPS[i][1];
            manifest.icon = icon(i, Color.parseColor(APPS[i][2]));
            TL_wallet.tonConnectSession session = new TL_wallet.tonConnectSession();
            session.client_id = MockWallet.hex(MockWallet.sha256("tonconnect:" + wallet.userId + ":" + i));
            session.date = now - (i + 1) * 3 * 86400;
            session.manifest = manifest;
            sessions.add(session);
        }
    }

    /** The TON Connect side of the wallet of the profile signed in on this account slot. */
    public static MockTonConnect of(int currentAccount) {
        return MockDirectory.get().wallet(currentAccount).tonConnect;
    }

    /**
     * Queues, from the app of the first connected session, a sendTransaction of amount nanotons to
     * toAddress, valid for {@link #REQUEST_SECONDS}, and tells the account (updateTonConnectPending).
     * Returns the queued request; null when no app is connected.
     */
    public static TL_wallet.tonConnectRequest queueSendTransaction(int currentAccount, String toAddress, long amount) {
        MockTonConnect tonConnect = of(currentAccount);
        TL_wallet.tonConnectPending pending = tonConnect.queue(toAddress, amount);
        if (pending == null) {
            return null;
        }
        MockUpdateScheduler.postTonConnectPending(currentAccount, pending);
        return pending.requests.get(pending.requests.size() - 1);
    }

    public synchronized ArrayList<TL_wallet.tonConnectSession> sessions() {
        return new ArrayList<>(sessions);
    }

    /** The answers given so far, oldest first. */
    public synchronized ArrayList<Answer> answers() {
        return new ArrayList<>(answers);
    }

    /** The sessions' requests that still wait for an answer; expired ones are dropped. */
    public synchronized ArrayList<TL_wallet.tonConnectPending> pending() {
        dropExpired();
        ArrayList<TL_wallet.tonConnectPending> result = new ArrayList<>();
        for (TL_wallet.tonConnectSession session : sessions) {
            ArrayList<TL_wallet.tonConnectRequest> requests = waiting.get(session.client_id);
            if (requests != null && !requests.isEmpty()) {
                result.add(pendingOf(session, requests));
            }
        }
        return result;
    }

    /** Ends the session of the app with this client id, and drops its waiting requests; false when there is none. */
    public synchronized boolean disconnect(String clientId) {
        waiting.remove(clientId);
        return sessions.removeIf(session -> session.client_id.equals(clientId));
    }

    /**
     * Approves a waiting sendTransaction with the transfer the owner's device made for it: the
     * wallet's outgoing message with this hash (which the wallet took only with the signature of
     * its key, see MockWallet.sendSigned), to the address and of the amount the app asked for.
     * Returns null, or the error: REQUEST_NOT_FOUND, REQUEST_EXPIRED, TRANSFER_NOT_FOUND or
     * TRANSFER_MISMATCH (the request then still waits).
     */
    public synchronized String approve(TL_wallet.approveTonConnectRequest approve) {
        TL_wallet.tonConnectRequest request = waitingRequest(approve.client_id, approve.msg_id);
        if (request == null) {
            return expired(approve.client_id, approve.msg_id) ? "REQUEST_EXPIRED" : "REQUEST_NOT_FOUND";
        }
        TL_wallet.walletTransaction transaction = wallet.findSent(approve.msg_hash);
        if (transaction == null) {
            return "TRANSFER_NOT_FOUND";
        }
        try {
            JSONObject message = new JSONObject(new String(request.body, StandardCharsets.UTF_8))
                    .getJSONObject("transaction").getJSONArray("messages").getJSONObject(0);
            if (transaction.peer == null || !WalletController.sameAddress(message.getString("address"), transaction.peer.address)
                    || Long.parseLong(message.getString("amount")) != -transaction.amount) {
                return "TRANSFER_MISMATCH";
            }
        } catch (JSONException | NumberFormatException e) {
            return "TRANSFER_MISMATCH";
        }
        waiting.get(approve.client_id).remove(request);
        answers.add(new Answer(request, approve.client_id, -1, null, transaction));
        return null;
    }

    /** Refuses a waiting request with the error code and text; null, or REQUEST_NOT_FOUND / REQUEST_EXPIRED. */
    public synchronized String decline(TL_wallet.declineTonConnectRequest decline) {
        TL_wallet.tonConnectRequest request = waitingRequest(decline.client_id, decline.msg_id);
        if (request == null) {
            return expired(decline.client_id, decline.msg_id) ? "REQUEST_EXPIRED" : "REQUEST_NOT_FOUND";
        }
        waiting.get(decline.client_id).remove(request);
        answers.add(new Answer(request, decline.client_id, decline.error_code, decline.error_message, null));
        return null;
    }

    /** Adds the request to the first session's waiting ones; the session with all of them, or null without a session. */
    private synchronized TL_wallet.tonConnectPending queue(String toAddress, long amount) {
        if (sessions.isEmpty()) {
            return null;
        }
        TL_wallet.tonConnectSession session = sessions.get(0);
        int msgId = nextMsgId++;
        TL_wallet.tonConnectRequest request = new TL_wallet.tonConnectRequest();
        request.msg_id = msgId;
        request.expires = MockState.now() + REQUEST_SECONDS;
        request.trace_id = MockWallet.hex(MockWallet.sha256("trace:" + session.client_id + ":" + msgId)).substring(0, 32);
        try {
            JSONObject message = new JSONObject();
            message.put("address", toAddress);
            message.put("amount", Long.toString(amount));
            JSONObject transaction = new JSONObject();
            transaction.put("valid_until", request.expires);
            transaction.put("network", NETWORK);
            transaction.put("from", wallet.address);
            transaction.put("messages", new JSONArray().put(message));
            JSONObject body = new JSONObject();
            body.put("id", Integer.toString(msgId));
            body.put("method", "sendTransaction");
            body.put("transaction", transaction);
            request.body = body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ArrayList<TL_wallet.tonConnectRequest> requests = waiting.computeIfAbsent(session.client_id, id -> new ArrayList<>());
        requests.add(request);
        return pendingOf(session, requests);
    }

    /** The request msgId of the session clientId while it waits; null once answered or expired. */
    private TL_wallet.tonConnectRequest waitingRequest(String clientId, int msgId) {
        dropExpired();
        ArrayList<TL_wallet.tonConnectRequest> requests = waiting.get(clientId);
        if (requests != null) {
            for (TL_wallet.tonConnectRequest request : requests) {
                if (request.msg_id == msgId) {
                    return request;
                }
            }
        }
        return null;
    }

    private boolean expired(String clientId, int msgId) {
        return expiredIds.contains(clientId + ":" + msgId);
    }

    private void dropExpired() {
        int now = MockState.now();
        for (Map.Entry<String, ArrayList<TL_wallet.tonConnectRequest>> entry : waiting.entrySet()) {
            for (Iterator<TL_wallet.tonConnectRequest> it = entry.getValue().iterator(); it.hasNext(); ) {
                TL_wallet.tonConnectRequest request = it.next();
                if (request.expires <= now) {
                    it.remove();
                    expiredIds.add(entry.getKey() + ":" + request.msg_id);
                }
            }
        }
    }

    private static TL_wallet.tonConnectPending pendingOf(TL_wallet.tonConnectSession session, ArrayList<TL_wallet.tonConnectRequest> requests) {
        TL_wallet.tonConnectPending pending = new TL_wallet.tonConnectPending();
        pending.session = session;
        pending.requests.addAll(requests);
        return pending;
    }

    /** The icon files written so far, by app. */
    private static final String[] iconUrls = new String[APPS.length];

    /**
     * The app's icon as its site would serve it: a 64 px square PNG of the app's colour, written
     * once per process to a temporary file and addressed by its file URL.
     */
    private static synchronized TLRPC.WebDocument icon(int index, int color) {
        if (iconUrls[index] == null) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try {
                File file = File.createTempFile("mock-tonconnect-", ".png");
                file.deleteOnExit();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                iconUrls[index] = file.toURI().toString();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                bitmap.recycle();
            }
        }
        TLRPC.TL_webDocument document = new TLRPC.TL_webDocument();
        document.url = iconUrls[index];
        document.mime_type = "image/png";
        return document;
    }
}
