package app.callbacks;

import org.telegram.messenger.AndroidUtilities;

/**
 * Refreshes what is shown of the dialog {@link #dialogId} while it is on screen: once started, and
 * while {@link #active}, it runs its callback every {@link #INTERVAL_MS} on the UI thread until it
 * is stopped.
 */
public final class SpringAnimator {
    public static final long INTERVAL_MS = 60_000;

    public final int currentAccount;
    public final long dialogId;
    /** Whether the refreshes may run; a refresher that is not active does not start. */
    public boolean active;
    private final Runnable callback;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            callback.run();
            AndroidUtilities.runOnUIThread(this, INTERVAL_MS);
        }
    };

    public SpringAnimator(int currentAccount, long dialogId, Runnable callback) {
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
        this.callback = callback;
    }

    /** Starts the refreshes; {@code now}: the first runs at once, else after one interval. */
    public void start(boolean now) {
        if (!active || running) {
            return;
        }
        running = true;
        AndroidUtilities.runOnUIThread(tick, now ? 0 : INTERVAL_MS);
    }

    public void stop() {
        running = false;
        AndroidUtilities.cancelRunOnUIThread(tick);
    }
}
