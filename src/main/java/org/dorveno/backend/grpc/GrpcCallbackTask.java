/*
 * Packs a callback's arguments into one Runnable with three untyped fields plus an int, and on run
 * casts them back by variant: 0 completes a call, 1 processes a received result, and any other
 * value probes a proxy.
 */
package org.dorveno.backend.grpc;

import org.telegram.tgnet.RequestTimeDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class GrpcCallbackTask implements Runnable {
    public final int variant;
    public final Object target;
    public final Object value;
    public final int number;
    public final Object extra;

    public GrpcCallbackTask(Object target, Object value, int number, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
        this.number = number;
        this.extra = extra;
    }

    /**
     * Shortcut for variant 0 that puts the call in target, the response in value and the error in
     * extra, matching the casts in the first branch.
     */
    public GrpcCallbackTask(GrpcBackend.Call call, TLObject response, TLRPC.TL_error error, int number) {
        this.variant = 0;
        this.target = call;
        this.value = response;
        this.extra = error;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                GrpcBackend.runCompletion((GrpcBackend.Call) this.target, (TLObject) this.value, (TLRPC.TL_error) this.extra, this.number);
                return;
            case 1:
                // Variant 1 expects target to be the GrpcBackend, value an InFlight and extra the
                // result bytes; other types throw ClassCastException.
                GrpcBackend.InFlight flight = (GrpcBackend.InFlight) this.value;
                ((GrpcBackend) this.target).processResult(flight.call, this.number, (byte[]) this.extra, flight.reqBytes);
                return;
            default:
                GrpcBackend.probeProxyNow((String) this.target, (String) this.value, this.number, (RequestTimeDelegate) this.extra);
                return;
        }
    }
}
