package org.dorveno.backend.grpc;

import java.util.concurrent.ThreadFactory;

/**
 * The backend's worker-thread factory; {@code mode} selects which named
 * thread constructor of {@link GrpcLink}, {@link GrpcBackend} or
 * {@link NetworkDiagnosis} creates the thread.
 */
public final class GrpcThreadFactory implements ThreadFactory {

    public final int mode;

    public GrpcThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Modes 0 to 3 pick the named constructors in turn. Any other value, including negatives,
        // creates a network-diagnosis probe thread.
        switch (mode) {
            case 0:
                return GrpcLink.createConnectThread(runnable);
            case 1:
                return GrpcBackend.newRetryThread(runnable);
            case 2:
                return GrpcBackend.newProxyProbeThread(runnable);
            case 3:
                return GrpcBackend.newDoneThread(runnable);
            default:
                return NetworkDiagnosis.newProbeThread(runnable);
        }
    }
}
