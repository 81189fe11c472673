/*
 * Runs one emulated send on the wallet engine for the stored address, amount, comment and payload,
 * wrapping the caller's callback in an EmulateSendCallback. The volatile cancelled flag lets
 * another thread stop the task, but only before run starts, and the engine's returned Runnable is
 * kept in sendRequest.
 */
package org.telegram.ui.Wallet;

import app.callbacks.EmulateSendCallback;
import org.telegram.messenger.SendCallback;

public final class EmulateSendTask implements Runnable {

    public final WalletController wallet;
    public final String address;
    public final long amount;
    public final String comment;
    public final byte[] payload;
    public final SendCallback callback;
    public volatile boolean cancelled;
    public Runnable sendRequest;

    public EmulateSendTask(WalletController wallet, String address, long amount,
                           String comment, byte[] payload, SendCallback callback) {
        this.wallet = wallet;
        this.address = address;
        this.amount = amount;
        this.comment = comment;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final synchronized void run() {
        // The flag is read once, so setting it after this check does not stop a request already
        // issued.
        if (cancelled) {
            return;
        }
        sendRequest = wallet.engine.emulateSend(address, amount, comment, payload, new EmulateSendCallback(28, this, callback));
    }
}
