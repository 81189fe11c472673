package media;

import app.session.MediaSessionHolder;
import app.session.PlaybackState2;

/** A player command of a controller, run on the session's player. */
public interface PlayerTask {
    void execute(MediaSessionHolder holder, PlaybackState2 controller, int seq);
}
