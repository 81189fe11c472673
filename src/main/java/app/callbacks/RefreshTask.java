package app.callbacks;

import org.dorveno.update.DorveNoUpdater;

/** A deferred refresh, chosen by kind. */
public final class RefreshTask implements Runnable {
    /** The updater's state changed. */
    private static final int UPDATER_STATE = 22;

    private final int kind;

    public RefreshTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case UPDATER_STATE:
                DorveNoUpdater.notifyStateChanged();
                break;
        }
    }
}
