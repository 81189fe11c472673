package playback;

import concurrent.Completer;
import mediacompat.CompatCommand;

/** Stands for a track processor that runs a command with its config; the result goes to {@link #pendingResult}. */
public final class TrackProcessor {
    public final Completer pendingResult = new Completer();
    public Object config;

    public Object process(CompatCommand command, Object config, int flags) {
        return command.apply(config, flags);
    }
}
