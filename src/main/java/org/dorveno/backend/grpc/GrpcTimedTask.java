/*
 * Defers GrpcBackend.reopenStream with a slot and time captured at construction; both branches
 * make the same call, so variant does not change what runs.
 */
package org.dorveno.backend.grpc;

public final class GrpcTimedTask implements Runnable {
    public final int variant;
    public final GrpcBackend backend;
    public final Integer slot;
    public final long time;

    public GrpcTimedTask(GrpcBackend backend, Integer slot, long time, int variant) {
        this.variant = variant;
        this.backend = backend;
        this.slot = slot;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.backend.reopenStream(this.slot, this.time);
                return;
            default:
                this.backend.reopenStream(this.slot, this.time);
                return;
        }
    }
}
