package org.telegram.ui.Wallet;

/**
 * A timed task of a BackoffPoller, picked by kind: 0 is the fallback (the polling stops and the
 * owner is told), 1 a poll (the owner sends it; its token is kept to cancel on stop).
 */
public final class DelayedTask implements Runnable {
    public final BackoffPoller poller;
    public final int kind;

    public DelayedTask(BackoffPoller poller, int kind) {
        this.poller = poller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!poller.running) {
            return;
        }
        switch (kind) {
            case 0:
                poller.stop();
                poller.owner.onFallback(poller);
                break;
            case 1:
                poller.requestId = poller.owner.poll(poller);
                break;
        }
    }
}
