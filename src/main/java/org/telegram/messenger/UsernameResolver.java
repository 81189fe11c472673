package org.telegram.messenger;

import dispatch.ResponseExecutor;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/** Finds the user that a username belongs to, for one account. */
public class UsernameResolver {
    public final int currentAccount;

    public UsernameResolver(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Asks the server; {@code callback} gets the user, or the error, on the UI thread. */
    public void resolve(String username, String referer, s10<TLRPC.User, TLRPC.TL_error> callback) {
        resolvePeer(username, (peer, error) -> callback.a(peer != null ? peer.user : null, error));
    }

    /** Asks the server for the user or the group that has {@code username}; the answer comes on the UI thread. */
    public void resolvePeer(String username, s10<TLRPC.TL_contacts_resolvedPeer, TLRPC.TL_error> callback) {
        TLRPC.TL_contacts_resolveUsername request = new TLRPC.TL_contacts_resolveUsername();
        request.username = username;
        ConnectionsManager.getInstance(currentAccount).sendRequestTyped(request, new ResponseExecutor(1), callback);
    }
}
