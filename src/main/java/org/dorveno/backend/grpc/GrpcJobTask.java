/*
 * Runnable form of GrpcBackend.flushTelemetry, with no state of its own.
 */
package org.dorveno.backend.grpc;

public final class GrpcJobTask implements Runnable {
    @Override
    public final void run() {
        GrpcBackend.flushTelemetry();
    }
}
