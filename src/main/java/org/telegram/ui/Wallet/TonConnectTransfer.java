package org.telegram.ui.Wallet;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A transfer a bot's page asked for over TON Connect: the page (referer), its request (data, the
 * sendTransaction's JSON) with the bot's signature of it, and the transaction read from it.
 */
public class TonConnectTransfer implements KeyListener {
    public final String referer;
    public final byte[] data;
    public final byte[] signature;
    public final WalletTransaction transaction;

    /** Reads the request; one that is no transaction throws. */
    public TonConnectTransfer(String referer, byte[] data, byte[] signature) throws JSONException {
        this.referer = referer;
        this.data = data;
        this.signature = signature;
        transaction = new WalletTransaction(new JSONObject(new String(data, StandardCharsets.UTF_8)));
    }
}
