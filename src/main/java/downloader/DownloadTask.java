package downloader;

import java.net.Socket;

/**
 * One connection made to a {@link ChunkedDownloader}'s local port, carried to the proxy under
 * {@link #id}. Its bytes are sent only once the proxy has opened the other end ({@link #ready})
 * and only as many as the proxy allows ({@link #credit}).
 */
public final class DownloadTask {
    public final int id;
    /** The local connection the task reads from and writes the proxy's bytes to. */
    public final Socket connection;
    /** The proxy has opened its end of the task. */
    public boolean ready;
    /** How many more bytes the proxy accepts from this task. */
    public long credit;

    public DownloadTask(int id, Socket connection) {
        this.id = id;
        this.connection = connection;
    }
}
