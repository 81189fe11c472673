package app.links;

import org.telegram.messenger.AndroidUtilities;

/** Runs {@code action} once typing has paused for {@code delay} ms: each {@link #run} starts the wait over. */
public final class InputThrottle implements Runnable {
    private final Runnable action;
    private final long delay;

    public InputThrottle(Runnable action, long delay) {
        this.action = action;
        this.delay = delay;
    }

    @Override
    public void run() {
        AndroidUtilities.cancelRunOnUIThread(action);
        AndroidUtilities.runOnUIThread(action, delay);
    }
}
