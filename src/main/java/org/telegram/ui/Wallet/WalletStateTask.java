package org.telegram.ui.Wallet;

import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * UI-thread work on the wallet's connection state, picked by kind. Kind 6 applies the end of a
 * disconnect: without an error the session and its waiting requests leave the lists and the
 * screens hear tonConnectSessionsChanged; the callback then gets the error (null on success).
 */
public final class WalletStateTask implements Runnable {
    public final int kind;
    public final WalletState state;
    public final TL_wallet.tonConnectSession session;
    public final StatusCallback callback;
    public final String error;

    public WalletStateTask(int kind, WalletState state, TL_wallet.tonConnectSession session, StatusCallback callback,
            String error) {
        this.kind = kind;
        this.state = state;
        this.session = session;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                if (error == null) {
                    state.events.removeIf(event -> event.session.client_id.equals(session.client_id));
                    if (state.sessions.remove(session)) {
                        NotificationCenter.getInstance(state.account)
                                .postNotificationName(NotificationCenter.tonConnectSessionsChanged);
                    }
                }
                if (callback != null) {
                    callback.run(error);
                }
                break;
        }
    }
}
