/*
 * Loads the native library once when the class initializes and exposes native entry points that
 * create or take a connection handle, plus static dispatchers that deliver stream open and close
 * events, update batches and async invoke results to registered Java listeners. Each dispatcher
 * reads its listener once, logs and drops the event when none is registered, and catches any
 * listener exception so it does not propagate to the caller. GrpcLink treats a 0 from
 * nativeConnect as a failed connect.
 */
package org.dorveno.backend.grpc;

import java.util.concurrent.ConcurrentHashMap;

import org.telegram.messenger.FileLog;

public final class GrpcNative {

    /**
     * Negative, so it cannot collide with any standard gRPC status code.
     */
    public static final int GRPC_LOCAL_FAILURE = -1;

    /**
     * These values match the standard gRPC status code numbers.
     */
    public static final int GRPC_CANCELLED = 1;

    public static final int GRPC_UNKNOWN = 2;

    public static final int GRPC_DEADLINE_EXCEEDED = 4;

    public static final int GRPC_UNAVAILABLE = 14;

    public static final int GRPC_UNAUTHENTICATED = 16;

    public static final int STREAM_CLOSED_OK = 0;

    public static final int STREAM_CLOSED_LOCAL = -1;

    public static final int STREAM_CLOSED_RESET = -2;

    static {
        // A load failure is caught, so class initialization still succeeds and isAvailable returns
        // false; native methods called then would throw UnsatisfiedLinkError.
        boolean loaded;
        try {
            System.loadLibrary("dorveno_sdk");
            loaded = true;
        } catch (Throwable e) {
            FileLog.e("dorveno-grpc: libprechat_sdk unavailable, falling back to mock", e);
            loaded = false;
        }
        available = loaded;
    }

    private GrpcNative() {
    }

    private static final boolean available;

    public interface UpdateSink {
        void onBatch(byte[] body);
    }

    /**
     * Registering again for the same account replaces the earlier sink; a concurrent map lets
     * lookups and registrations run on different threads.
     */
    private static final ConcurrentHashMap<Long, UpdateSink> updateSinks = new ConcurrentHashMap<>();

    public static boolean isAvailable() {
        return available;
    }

    public interface StreamLifecycle {
        void onStreamClosed(long account, int errno);

        void onStreamOpened(long account);
    }

    /**
     * One listener for all accounts; the last registration wins and volatile makes dispatch see
     * the newest one.
     */
    private static volatile StreamLifecycle streamLifecycle;

    public static void registerStreamLifecycle(StreamLifecycle sink) {
        streamLifecycle = sink;
    }

    public static void onStreamClosed(long account, int errno) {
        StreamLifecycle sink = streamLifecycle;
        // With no listener a close is only logged, and nothing here reconnects the stream.
        if (sink == null) {

            FileLog.w("dorveno-grpc: realtime stream closed for account " + account + " code=" + errno +
                    " with no lifecycle listener \u2014 realtime stays down");
            return;
        }
        try {
            sink.onStreamClosed(account, errno);
        } catch (Throwable e) {
            FileLog.e("dorveno-grpc: stream-closed listener failed", e);
        }
    }

    public static void onStreamOpened(long account) {
        StreamLifecycle sink = streamLifecycle;
        if (sink == null) {
            return;
        }
        try {
            sink.onStreamOpened(account);
        } catch (Throwable e) {
            FileLog.e("dorveno-grpc: stream-opened listener failed", e);
        }
    }

    public static void registerUpdateSink(long account, UpdateSink sink) {
        updateSinks.put(account, sink);
    }

    public static void onUpdateBatch(long account, byte[] body) {
        UpdateSink sink = updateSinks.get(account);
        // Batches for an account with no registered sink are discarded.
        if (sink == null) {

            FileLog.d("dorveno-grpc: dropped realtime batch, no sink for account " + account);
            return;
        }
        try {
            sink.onBatch(body);
        } catch (Throwable e) {
            FileLog.e("dorveno-grpc: update sink failed", e);
        }
    }

    public interface InvokeSink {
        void onInvokeDone(long promise, int errno, byte[] body);
    }

    /**
     * One sink serves every async invoke; the promise value is passed back unchanged to match
     * results to callers.
     */
    private static volatile InvokeSink invokeSink;

    public static void registerInvokeSink(InvokeSink sink) {
        invokeSink = sink;
    }

    public static void onInvokeDone(long promise, int errno, byte[] body) {
        InvokeSink sink = invokeSink;
        if (sink == null) {
            FileLog.w("dorveno-grpc: async invoke " + promise + " finished with no sink");
            return;
        }
        try {
            sink.onInvokeDone(promise, errno, body);
        } catch (Throwable e) {
            FileLog.e("dorveno-grpc: invoke sink failed", e);
        }
    }

    public static native long nativeConnect(String json);

    public static native boolean nativeInvokeAsync(long handle, String method, int timeoutMs, byte[] body, String headers, long promise);

    public static native byte[] nativeInvoke(long handle, String method, int timeoutMs, byte[] body, String headers, int[] errno);

    public static native boolean nativeReconfigure(long handle, String json);

    public static native String nativeLastDialReport();

    public static native long nativeProbe(String json);

    public static native long nativeVerifyEndpoints(String json);

    public static native boolean nativeReset(long handle);

    public static native boolean nativeSuspend(long handle);

    public static native void nativeStartUpdates(long handle, String headers, long account);

    public static native void nativeClose(long handle);
}
