package media;

import app.callbacks2.StateHolder;
import app.session.MediaSessionHolder;
import app.session.PlaybackState2;

/** The session's end of the controllers' calls: {@link #stateHolder} knows what each controller may do. */
public class SessionBinder {
    public final StateHolder stateHolder;

    public SessionBinder(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    /** Answers request {@code seq} of {@code controller} with {@code result}. */
    public static void sendResult(MediaSessionHolder holder, PlaybackState2 controller, int seq, CommandResult result) {
        controller.onSessionResult(seq, result);
    }
}
