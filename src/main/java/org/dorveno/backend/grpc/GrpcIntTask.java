/*
 * Runs one of two slot-based actions: variant 0 chains calls through jp and a_2 ending in B3(0),
 * and any other variant asks the backend's link to republish the slot.
 */
package org.dorveno.backend.grpc;

import org.telegram.messenger.a_2;
import org.telegram.messenger.jp;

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
        switch (this.variant) {
            case 0:
                jp.s1(a_2.a(this.slot).a).B3(0);
                return;
            default:
                this.backend.link.republish(this.slot);
                return;
        }
    }
}
