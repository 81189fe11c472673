package org.telegram.ui.Wallet;

import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * Work on a wallet's connected apps, by kind, run on the UI thread. 4: disconnects
 * {@code session}; {@code callback} gets the error text, or null once it is gone. 5: a request of
 * {@code session} got its answer: the next waiting request, if any, is offered.
 */
public final class DisconnectTask implements Runnable {
    public final WalletState state;
    public final TL_wallet.tonConnectSession session;
    public final ResultCallback2 callback;
    public final int kind;

    public DisconnectTask(WalletState state, TL_wallet.tonConnectSession session, ResultCallback2 callback, int kind) {
        this.state = state;
        this.session = session;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            state.disconnect(session, callback);
        } else if (kind == 5) {
            state.showNext();
        }
    }
}
