/*
 * Which constructor runs fixes mode, and with it the types that run casts primary and secondary
 * back to, so one untyped pair of fields serves both callbacks.
 */
package org.dorveno.backend.grpc;

/**
 * Deferred callback: a {@link GrpcLink} slot attempt (mode 0) or a
 * {@link GrpcBackend} task completion (mode 1).
 */
public final class GrpcDeferredTask implements Runnable {

    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final int slot;

    public GrpcDeferredTask(GrpcBackend backend, GrpcByteTask done, int slot) {
        mode = 1;
        primary = backend;
        secondary = done;
        this.slot = slot;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                GrpcLink link = (GrpcLink) primary;
                String expected = (String) secondary;
                link.attempt(slot, expected);
                break;
            default:
                GrpcBackend backend = (GrpcBackend) primary;
                GrpcByteTask done = (GrpcByteTask) secondary;
                done.run();
                // The slot is marked 1 in storageReady only after the task returns; if done.run()
                // throws, the mark is never set.
                backend.storageReady.set(slot, 1);
                break;
        }
    }

    public GrpcDeferredTask(GrpcLink link, int slot, String expected) {
        mode = 0;
        primary = link;
        this.slot = slot;
        secondary = expected;
    }
}
