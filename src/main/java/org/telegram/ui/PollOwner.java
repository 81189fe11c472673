package org.telegram.ui;

import org.telegram.ui.Wallet.BackoffPoller;

/** Does the polls of a BackoffPoller: what to ask for its key, and what to do when the polls give up. */
public interface PollOwner {
    /** Sends one poll for the poller's key and returns its request token; on the answer the owner calls scheduleNext or stop. */
    int poll(BackoffPoller poller);

    /** The poller's time ran out without an answer that ended it. */
    void onFallback(BackoffPoller poller);
}
