package app.session;

import java.util.HashMap;

import media.CommandResult;
import session.ControllerInfo;

/** The controller that a playback request comes from. */
public class PlaybackState2 extends ControllerInfo {
    /** The answers the session gave to this controller's requests, by request number. */
    public final HashMap<Integer, CommandResult> results = new HashMap<>();

    public PlaybackState2(String packageName) {
        super(packageName);
    }

    /** The session answers request {@code seq} of this controller with {@code result}. */
    public void onSessionResult(int seq, CommandResult result) {
        results.put(seq, result);
    }
}
