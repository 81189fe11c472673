package org.telegram.ui.Wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The transaction a TON Connect app asks the wallet to sign (its "sendTransaction" request): until
 * when it is valid, the network and sender it is meant for, and its messages.
 */
public final class WalletTransaction {
    /** Unix time after which it must not be sent; 0 when the app set none. */
    public final long validUntil;
    public final String network;
    public final String from;
    public final ArrayList<Message> messages = new ArrayList<>();

    /** One message: nanotons to an address, with an optional payload and state init (base64 cells). */
    public static final class Message {
        public final String address;
        public final long amount;
        public final String payload;
        public final String stateInit;

        public Message(JSONObject json) throws JSONException {
            address = json.getString("address");
            amount = Long.parseLong(json.getString("amount"));
            payload = json.optString("payload", null);
            stateInit = json.optString("stateInit", null);
        }
    }

    /** Reads the request; a missing address or amount, or an amount that is not a number, throws. */
    public WalletTransaction(JSONObject json) throws JSONException {
        validUntil = json.optLong("valid_until", 0);
        network = json.optString("network", null);
        from = json.optString("from", null);
        JSONArray list = json.getJSONArray("messages");
        for (int i = 0; i < list.length(); i++) {
            try {
                messages.add(new Message(list.getJSONObject(i)));
            } catch (NumberFormatException e) {
                throw new JSONException("amount is not a number");
            }
        }
    }
}
