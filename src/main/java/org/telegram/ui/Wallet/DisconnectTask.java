package org.telegram.ui.Wallet;

import callbacks.WalletRequestTask;

import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * Work on a wallet's connected apps, by kind, run on the UI thread. 4: disconnects
 * {@code session}; {@code callback} gets the error text, or null once it is gone. 5: a request of
 * {@code session} got its answer: the next waiting request, if any, is offered. 8: a bot widget's
 * request waited too long for the wallet: unless {@code handled} says it ran, it is dropped and
 * {@code callback} gets null.
 */
public final class DisconnectTask implements Runnable {
    public final WalletState state;
    public final TL_wallet.tonConnectSession session;
    public final ResultCallback2 callback;
    public final int kind;
    public final WalletRequestTask task;
    public final boolean[] handled;

    public DisconnectTask(WalletState state, TL_wallet.tonConnectSession session, ResultCallback2 callback, int kind) {
        this.state = state;
        this.session = session;
        this.callback = callback;
        this.kind = kind;
        this.task = null;
        this.handled = null;
    }

    public DisconnectTask(WalletRequestTask task, boolean[] handled, ResultCallback2 callback, int kind) {
        this.state = null;
        this.session = null;
        this.callback = callback;
        this.kind = kind;
        this.task = task;
        this.handled = handled;
    }

    @Override
    public void run() {
        if (kind == 4) {
            state.disconnect(session, callback);
        } else if (kind == 5) {
            state.showNext();
        } else if (kind == 8) {
            if (handled[0]) {
                return;
            }
            handled[0] = true;
            WalletRequests.pendingRequests.remove(task);
            callback.onResult(null);
        }
    }
}
