/*
 * Snapshot of one pending wallet-connection request. It combines session and message data from the
 * network with fields parsed from the bridge JSON, while the mutable flags and cancel callback
 * record what later happens to the request.
 */
package org.telegram.ui.Wallet;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.tgnet.tl.TL_wallet;

public final class TonConnectEvent {
    public final TL_wallet.tonConnectSession session;
    public final int messageId;
    public final int expiresAt;
    public final byte[] body;
    public final byte[] payload;
    public final String traceId;
    public final String requestId;
    public final String method;
    public final WalletTransaction transaction;
    public final String data;
    public final String origin;
    public final int errorCode;
    public final String errorMessage;
    public Runnable cancelCallback;
    public boolean sent;
    public boolean confirmed;
    public boolean cancelled;
    public boolean expired;
    public boolean handled;

    public TonConnectEvent(TL_wallet.tonConnectPending pending, TL_wallet.tonConnectRequest request, JSONObject bridge, String origin, byte[] payload) throws JSONException {
        this.session = pending.session;
        this.messageId = request.msg_id;
        this.expiresAt = request.expires;
        // Body and payload are cloned, so later changes to the source arrays do not alter the
        // event.
        this.body = request.body.clone();
        this.traceId = request.trace_id;
        // A missing id throws JSONException and aborts construction; method falls back to an empty
        // string.
        this.requestId = bridge.getString("id");
        this.method = bridge.optString("method");
        // A value of -1 means no error. Transaction and data are parsed only in that case, so an
        // error code of 0 or more leaves both null.
        this.errorCode = bridge.optInt("errorCode", -1);
        this.errorMessage = bridge.optString("errorMessage", null);
        this.transaction = this.errorCode < 0 && bridge.has("transaction") ? new WalletTransaction(bridge.getJSONObject("transaction")) : null;
        this.data = this.errorCode < 0 && bridge.has("data") ? bridge.getJSONObject("data").toString() : null;
        this.origin = origin;
        this.payload = payload.clone();
    }
}
