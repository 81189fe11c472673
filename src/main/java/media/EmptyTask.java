package media;

import session.QueuedCommand;

/** A queued command with nothing left to do. */
public final class EmptyTask implements QueuedCommand {
    @Override
    public void run() {
    }
}
