package org.telegram.ui;

import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Wallet.ConnectedAppsFragment;

/**
 * An action on a connected app's session, by kind, run with the callback that gets its outcome.
 * 17: disconnects {@code session} from the wallet of the connected-apps screen {@code owner}.
 */
public final class SessionActionListener implements ResultCallback2 {
    public final int kind;
    public final Object owner;
    public final TL_wallet.tonConnectSession session;

    public SessionActionListener(int kind, Object owner, TL_wallet.tonConnectSession session) {
        this.kind = kind;
        this.owner = owner;
        this.session = session;
    }

    /** Runs the action; {@code onDone}, a {@link ResultCallback2}, gets the error text or null. */
    @Override
    public void onResult(Object onDone) {
        if (kind == 17) {
            ConnectedAppsFragment.disconnectSession((ConnectedAppsFragment) owner, session, (ResultCallback2) onDone);
        }
    }
}
