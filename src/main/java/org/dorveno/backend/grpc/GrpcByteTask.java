/*
 * Hands a byte array and a slot to GrpcBackend.deserializeUpdates, either directly (variant 0) or
 * by passing a variant-0 copy to Utilities.d.c.
 */
package org.dorveno.backend.grpc;

import org.telegram.messenger.Utilities;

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
        switch (this.variant) {
            case 0:
                GrpcBackend.deserializeUpdates(this.slot, this.data);
                return;
            default:
                // The copy keeps data and slot but forces variant 0, so when it runs it takes the
                // direct branch.
                Utilities.d.c(new GrpcByteTask(this.data, this.slot, 0));
                return;
        }
    }
}
