/*
 * Packs the five arguments of one request cancel into a Runnable so the cancel can be queued and
 * run later. The fields are final, so a task always cancels the token and account it was built
 * with.
 */
package org.dorveno.backend.grpc;

import org.dorveno.backend.NativeTransport;
import org.telegram.tgnet.ConnectionsManager;

/** NativeTransport's queued cancel: runs {@link NativeTransport#nativeCancelRequest} on networkQueue. */
public final class CancelRequestTask implements Runnable {
    public final Runnable onCancelled;
    public final ConnectionsManager manager;
    public final int token;
    public final int currentAccount;
    public final boolean notifyServer;

    public CancelRequestTask(Runnable onCancelled, ConnectionsManager manager, int token, int currentAccount, boolean notifyServer) {
        this.onCancelled = onCancelled;
        this.manager = manager;
        this.token = token;
        this.currentAccount = currentAccount;
        this.notifyServer = notifyServer;
    }

    @Override
    public void run() {
        // Nothing here checks the token or the manager before the call.
        NativeTransport.nativeCancelRequest(onCancelled, manager, token, currentAccount, notifyServer);
    }
}
