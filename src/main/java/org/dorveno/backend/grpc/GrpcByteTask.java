package org.dorveno.backend.grpc;

public final class GrpcByteTask implements Runnable {
    public final int variant;
    public final byte[] data;
    public final int slot;

    public GrpcByteTask(byte[] data, int slot, int variant) {
        this.variant = variant;
        this.data = data;
        this.slot = slot;
    }

    @Override
    public final void run() {
        // Variant 0 deserialises updates. Every other value queues the bytes instead.
        switch (this.variant) {
            case 0:
                GrpcBackend.deserializeUpdates(this.slot, this.data);
                return;
            default:
                GrpcBackend.queueUpdate(this.slot, this.data);
                return;
        }
    }
}
