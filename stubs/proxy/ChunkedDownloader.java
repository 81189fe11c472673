package proxy;

/**
 * Stand-in for the native library's local proxy tunnel, which can't be had here. No tunnel runs,
 * so no proxy has a local port: 0, on which NativeTransport falls back to its fixed port.
 */
public final class ChunkedDownloader {
    private ChunkedDownloader() {
    }

    public static int getLocalPort(String address, String secret) {
        return 0;
    }
}
