package org.telegram.messenger;

import org.dorveno.backend.NativeTransport;

/** NativeTransport's queued connection work; kind 1 discards the connection. */
public final class ConnectionTask implements Runnable {
    public final int account;
    public final int datacenterId;
    public final int connectionType;
    public final int kind;

    public ConnectionTask(int account, int datacenterId, int connectionType, int kind) {
        this.account = account;
        this.datacenterId = datacenterId;
        this.connectionType = connectionType;
        this.kind = kind;
    }

    @Override
    public void run() {
        NativeTransport.nativeDiscardConnection(account, datacenterId, connectionType);
    }
}
