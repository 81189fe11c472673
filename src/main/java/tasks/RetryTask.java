package tasks;

import app.qrscan.PendingAction;
import app.qrscan.QrScanOverlay;

import org.telegram.ui.ActionBar.BaseFragment;

/** A retried step, by kind: 1 waits again for a screen to be ready for a pending action. */
public final class RetryTask implements Runnable {
    public final Object target;
    public final int attempts;
    public final Object action;
    public final int kind;

    public RetryTask(Object target, int attempts, Object action, int kind) {
        this.target = target;
        this.attempts = attempts;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            QrScanOverlay.runWhenReady((BaseFragment) target, attempts + 1, (PendingAction) action);
        }
    }
}
