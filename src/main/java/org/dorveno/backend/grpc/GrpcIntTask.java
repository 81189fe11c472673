package org.dorveno.backend.grpc;

public final class GrpcIntTask implements Runnable {
    public final int variant;
    public final GrpcBackend backend;
    public final int slot;

    public GrpcIntTask(GrpcBackend backend, int slot, int variant) {
        this.variant = variant;
        this.backend = backend;
        this.slot = slot;
    }

    @Override
    public final void run() {
        // Variant 0 triggers relogin. Any other value republishes the link for the slot.
        switch (this.variant) {
            case 0:
                GrpcBackend.triggerRelogin(this.backend, this.slot);
                return;
            default:
                GrpcBackend.republishLink(this.backend, this.slot);
                return;
        }
    }
}
