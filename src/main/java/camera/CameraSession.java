package camera;

import android.os.Handler;

/**
 * The camera as a recording opens it ({@link #open}, on the camera thread) and closes it. A
 * recording stops at {@link #stopTimeNs}; {@link #timeoutRunnable}, posted on {@link #handler},
 * stops it when no frame of that time comes.
 */
public abstract class CameraSession {
    /** The camera opened. */
    public boolean opened;
    /** Why the camera could not be opened. */
    public RuntimeException openError;
    /** When the recording ends (ns); 0 until the recording is stopped. */
    public long stopTimeNs;
    public Handler handler;
    public Runnable timeoutRunnable;

    /** Opens the camera; throws when it can't. */
    public abstract void open();

    /** Closes the camera. */
    public abstract void close();
}
