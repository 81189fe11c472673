/*
 * Runnable that acts on a GiftListSheet by action code: 0 calls its onBackPressed, and any other
 * value calls refresh.
 */
package app.callbacks;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final GiftListSheet target;

    public ActionRunnable(GiftListSheet target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                target.onBackPressed();
                break;
            default: target.refresh();
        }
    }
}
