package org.telegram.ui.Wallet;

import android.view.View;

/**
 * A task on a target, picked by kind. Kind 1 calls off a queued NFT send (target an NftSendTask):
 * the task will not start, and an estimate it already asked for is dropped. Kind 6 redraws the
 * target view.
 */
public final class Scheduler implements Runnable {
    public final Object target;
    public final int kind;

    public Scheduler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                NftSendTask task = (NftSendTask) target;
                synchronized (task) {
                    task.cancelled = true;
                    if (task.sendTask != null) {
                        task.sendTask.run();
                    }
                }
                break;
            }
            case 6:
                ((View) target).invalidate();
                break;
        }
    }
}
