package voicerecorder;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.FileLog;

/**
 * A voice recording: the temporary files it wrote ({@link #createdFiles}, guarded by the list
 * itself), which are deleted once the recording is kept or dropped.
 */
public abstract class AudioRecordingSession {
    /** Writes one line of the recorder's log. */
    public interface Logger {
        void log(String message);
    }

    public final ArrayList<File> createdFiles = new ArrayList<>();
    public Logger logger = message -> FileLog.debug("voice recorder: " + message);

    /** Ends the recording with {@code error}. */
    public abstract void fail(Exception error);
}
