package camera;

import org.telegram.messenger.FileLog;

/** The camera's log lines, tagged with where they come from. */
public final class CameraLog {
    private final String tag;

    public CameraLog(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        FileLog.d(tag + ": " + message);
    }

    /** Logs {@code message}, as {@link #debug} does. */
    public void log(String message) {
        debug(message);
    }
}
