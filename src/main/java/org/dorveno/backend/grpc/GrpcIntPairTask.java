/*
 * Defers one of two GrpcBackend actions on a slot and guid: variant 0 fails a request that is not
 * running, and any other variant cancels the guid's requests.
 */
package org.dorveno.backend.grpc;

public final class GrpcIntPairTask implements Runnable {
    public final int variant;
    public final GrpcBackend backend;
    public final int guid;
    public final int slot;

    /**
     * The constructor takes guid before slot, while both backend methods take slot first.
     */
    public GrpcIntPairTask(GrpcBackend backend, int guid, int slot, int variant) {
        this.variant = variant;
        this.backend = backend;
        this.guid = guid;
        this.slot = slot;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.backend.failNotRunningRequest(this.slot, this.guid);
                return;
            default:
                this.backend.cancelRequestsForGuid(this.slot, this.guid);
                return;
        }
    }
}
