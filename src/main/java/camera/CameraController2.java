package camera;

import android.view.View;

import org.telegram.messenger.FileLog;

/**
 * Drives the camera of a round video: counts its camera switches and says while one runs. The
 * view it records for is {@link Callbacks#view}.
 */
public abstract class CameraController2 {
    /** Writes one line of the controller's log. */
    public interface Logger {
        void log(String message);
    }

    /** Where the controller reports to: the view it records for. */
    public static class Callbacks {
        public View view;
    }

    public final Callbacks callbacks = new Callbacks();
    public Logger logger = message -> FileLog.debug("camera: " + message);
    /** How many switches were started. */
    public int switchCount;
    /** A switch runs. */
    public boolean switching;

    /** Goes on with a switch once its animation started: the camera is turned. */
    public abstract void continueSwitch();
}
