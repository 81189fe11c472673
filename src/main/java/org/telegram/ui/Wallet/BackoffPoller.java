/*
 * Schedules repeated polls on the UI thread with growing delays. scheduleNext() posts pollTask and
 * moves one step along the delay table, while stop() clears running, bumps attempts, cancels both
 * posted tasks and drops any in-flight request.
 */
package org.telegram.ui.Wallet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.PollOwner;

/**
 * Schedules polls with the delays in {@link #RETRY_DELAYS_MS}, staying on the last one once reached.
 */
public final class BackoffPoller {

    /**
     * With step capped at the last index, the fifth and every later scheduled poll waits 10000 ms.
     */
    public static final long[] RETRY_DELAYS_MS = { 500L, 1000L, 3000L, 5000L, 10000L };

    public final int accountId;
    public final String key;
    public final PollOwner owner;

    public boolean running;
    public int step;
    // Bumped on every stop.
    public int attempts;
    /**
     * -1 marks that no request is in flight; stop() cancels only non-negative ids and resets the
     * field to -1.
     */
    public int requestId = -1;

    public final DelayedTask fallbackTask = new DelayedTask(this, 0);
    public final DelayedTask pollTask = new DelayedTask(this, 1);

    public BackoffPoller(int accountId, String key, PollOwner owner) {
        this.accountId = accountId;
        this.key = key;
        this.owner = owner;
    }

    public final void scheduleNext() {
        // After stop() nothing is posted until running is set true again.
        if (!running) {
            return;
        }
        long delay = RETRY_DELAYS_MS[step];
        // The delay is read before step advances, so the first call waits 500 ms and step stops
        // growing at 4.
        if (step < RETRY_DELAYS_MS.length - 1) {
            step++;
        }
        AndroidUtilities.runOnUiThreadDelayed(pollTask, delay);
    }

    public final void stop() {
        running = false;
        attempts++;
        AndroidUtilities.cancelRunOnUiThread(pollTask);
        AndroidUtilities.cancelRunOnUiThread(fallbackTask);
        if (requestId >= 0) {
            ConnectionsManager.getInstance(accountId).cancelRequest(requestId, true);
            requestId = -1;
        }
    }
}
