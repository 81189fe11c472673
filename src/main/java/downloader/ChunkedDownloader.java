package downloader;

import android.util.Base64;

import app.pelnerio.task.TaskRunnable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The local proxy tunnel: a port on 127.0.0.1 whose connections ({@link DownloadTask}s) are
 * carried to a proxy over one message channel, the {@link Upstream}. Every message is
 * {@link #FRAME_PREFIX} and a frame in base64: an 8-byte header (type, task id, big-endian ints)
 * and up to 1 MiB of payload. Each task's reader ({@code TaskRunnable} kind 3) sends its bytes in
 * data frames, never more than the credit the proxy granted; messages from the proxy are read by
 * kind 4. Whoever changes {@link #closed}, {@link #connected}, a task's state or {@link #tasks}
 * notifies {@link #lock}.
 */
public final class ChunkedDownloader {
    /** The 14 characters every message starts with. */
    public static final String FRAME_PREFIX = "tunnel-frame::";
    /** The proxy opened its end of the task: the task may send. */
    public static final int FRAME_OPEN = 1;
    /** Bytes of the task. */
    public static final int FRAME_DATA = 2;
    /** The task is over. */
    public static final int FRAME_CLOSE = 3;
    /** The proxy accepts as many more bytes of the task as the payload's long says. */
    public static final int FRAME_CREDIT = 4;

    /** The channel to the proxy. */
    public interface Upstream {
        /** Sends one message to the proxy. */
        void send(String message);
    }

    /** The running tunnels, by proxy address and secret. */
    private static final HashMap<String, ChunkedDownloader> running = new HashMap<>();

    public final Object lock = new Object();
    /** The tasks by id; a task that is replaced or removed stops its reader. */
    public final HashMap<Integer, DownloadTask> tasks = new HashMap<>();
    /** The upstream channel is up. */
    public boolean connected;
    /** The tunnel is shut; nothing more is read or sent. */
    public boolean closed;
    private final Upstream upstream;
    private ServerSocket serverSocket;
    private int nextTaskId = 1;

    public ChunkedDownloader(Upstream upstream) {
        this.upstream = upstream;
    }

    /**
     * The local port of the tunnel running to the proxy at {@code address} with {@code secret}, or
     * 0 when none runs.
     */
    public static int getLocalPort(String address, String secret) {
        synchronized (running) {
            ChunkedDownloader tunnel = running.get(address + "/" + secret);
            return tunnel == null || tunnel.closed ? 0 : tunnel.serverSocket.getLocalPort();
        }
    }

    /**
     * Opens a tunnel to the proxy at {@code address} with {@code secret} over {@code upstream}: a
     * free local port is bound and every connection made to it becomes a task.
     */
    public static ChunkedDownloader start(String address, String secret, Upstream upstream) throws IOException {
        ChunkedDownloader tunnel = new ChunkedDownloader(upstream);
        tunnel.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        synchronized (running) {
            ChunkedDownloader previous = running.put(address + "/" + secret, tunnel);
            if (previous != null) {
                previous.close();
            }
        }
        Thread acceptThread = new Thread(tunnel::acceptConnections, "tunnel-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
        return tunnel;
    }

    private void acceptConnections() {
        while (!closed) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            DownloadTask task;
            synchronized (lock) {
                if (closed) {
                    closeQuietly(socket);
                    return;
                }
                task = new DownloadTask(nextTaskId++, socket);
                tasks.put(task.id, task);
                if (connected) {
                    sendFrame(FRAME_OPEN, task.id, new byte[0]);
                }
                lock.notifyAll();
            }
            Thread reader = new Thread(new TaskRunnable(3, this, task), "tunnel-task-" + task.id);
            reader.setDaemon(true);
            reader.start();
        }
    }

    /**
     * The upstream channel came up or went down. Once it is up, the proxy is asked to open every
     * task it has not opened yet.
     */
    public void setConnected(boolean connected) {
        synchronized (lock) {
            this.connected = connected;
            if (connected && !closed) {
                for (DownloadTask task : tasks.values()) {
                    if (!task.ready) {
                        sendFrame(FRAME_OPEN, task.id, new byte[0]);
                    }
                }
            }
            lock.notifyAll();
        }
    }

    /** A message from the proxy: read by {@code TaskRunnable} kind 4. */
    public void onMessage(String message) {
        new TaskRunnable(4, this, message).run();
    }

    /** Sends one frame of {@code type} for task {@code id} with {@code payload} to the proxy. */
    public void sendFrame(int type, int id, byte[] payload) {
        ByteBuffer frame = ByteBuffer.allocate(8 + payload.length);
        frame.putInt(type).putInt(id).put(payload);
        upstream.send(FRAME_PREFIX + Base64.encodeToString(frame.array(), Base64.NO_WRAP));
    }

    /**
     * A decoded frame from the proxy: opens a task, writes its bytes to the task's connection,
     * ends it, or adds to its credit. A frame for an unknown task is dropped; a credit frame
     * without its long is refused as invalid.
     */
    public void handleFrame(byte[] frame) {
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        int type = buffer.getInt();
        int id = buffer.getInt();
        DownloadTask task;
        synchronized (lock) {
            task = tasks.get(id);
            if (task == null || closed) {
                return;
            }
            if (type == FRAME_OPEN) {
                task.ready = true;
            } else if (type == FRAME_CREDIT) {
                if (buffer.remaining() < 8) {
                    onInvalidFrame();
                    return;
                }
                task.credit += buffer.getLong();
            } else if (type == FRAME_CLOSE) {
                finishTask(task, false);
                return;
            }
            lock.notifyAll();
        }
        if (type == FRAME_DATA) {
            try {
                task.connection.getOutputStream().write(frame, 8, frame.length - 8);
            } catch (IOException e) {
                finishTask(task, true);
            }
        }
    }

    /** A message from the proxy that is no frame: the stream can't be trusted, so the tunnel shuts. */
    public void onInvalidFrame() {
        close();
    }

    /**
     * Ends {@code task}: it leaves the map, its connection closes and, with {@code tellProxy},
     * the proxy is sent a close frame.
     */
    public void finishTask(DownloadTask task, boolean tellProxy) {
        synchronized (lock) {
            if (tasks.get(task.id) == task) {
                tasks.remove(task.id);
                if (tellProxy && connected && !closed) {
                    sendFrame(FRAME_CLOSE, task.id, new byte[0]);
                }
            }
            lock.notifyAll();
        }
        closeQuietly(task.connection);
    }

    /** Shuts the tunnel: its port and every task's connection close. */
    public void close() {
        ArrayList<DownloadTask> ended;
        synchronized (lock) {
            closed = true;
            ended = new ArrayList<>(tasks.values());
            tasks.clear();
            lock.notifyAll();
        }
        for (DownloadTask task : ended) {
            closeQuietly(task.connection);
        }
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignore) {
            }
        }
    }

    private static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignore) {
        }
    }
}
