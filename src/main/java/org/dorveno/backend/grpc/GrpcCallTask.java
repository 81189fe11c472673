/*
 * Runs or resubmits one GrpcBackend.Call on its backend, depending on variant.
 */
package org.dorveno.backend.grpc;

public final class GrpcCallTask implements Runnable {
    public final int variant;
    public final GrpcBackend backend;
    public final GrpcBackend.Call call;

    public GrpcCallTask(GrpcBackend backend, GrpcBackend.Call call, int variant) {
        this.variant = variant;
        this.backend = backend;
        this.call = call;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.backend.runCall(this.call);
                return;
            default:
                // The flag is checked when the task runs, not when it was built, so a call
                // cancelled in between is not submitted again.
                if (!this.call.cancelled) {
                    this.backend.submit(this.call);
                }
                return;
        }
    }
}
