package org.telegram.ui.Wallet;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * The apps connected to the wallet over TON Connect (getTonConnectSessions) and the bridge
 * requests they sent that wait for an answer. A change of the sessions tells the screens
 * tonConnectSessionsChanged.
 */
public class WalletState {
    public final int account;
    public final ArrayList<TL_wallet.tonConnectSession> sessions = new ArrayList<>();
    /** Bridge requests received and not yet answered, oldest first. */
    public final ArrayList<TonConnectEvent> events = new ArrayList<>();
    /** The request the user is being asked about, if any. */
    public TonConnectEvent activeEvent;

    private int requestId;

    public WalletState(int account) {
        this.account = account;
    }

    /** Whether the request got its answer. */
    public boolean isHandled(TonConnectEvent event) {
        return event.handled;
    }

    /** Whether the request still waits for an answer and has not expired. */
    public boolean isPending(TonConnectEvent event) {
        return events.contains(event) && !event.expired
                && event.expiresAt > ConnectionsManager.getInstance(account).getCurrentTime();
    }

    /** Asks the server for the connected apps, unless a request is out; the screens hear of a change. */
    public void load() {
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
