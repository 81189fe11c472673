/*
 * Holds one wake's slot, two timestamps and alert flag so that a push controller call can run
 * later as a Runnable. The kind picks which controller method receives them.
 */
package org.dorveno.push;

/** A deferred call into {@link DorvenoPushController}, chosen by kind. */
public final class DispatchTask implements Runnable {
    private static final int WAKE = 0;

    public final int kind;
    public final int slot;
    public final long secondaryAt;
    public final long primaryAt;
    public final boolean alert;

    /**
     * Slot comes before kind here, and wokeAt is stored as secondaryAt, so callers must follow
     * this argument order rather than the field order.
     */
    public DispatchTask(int slot, int kind, long wokeAt, long primaryAt, boolean alert) {
        this.kind = kind;
        this.slot = slot;
        this.secondaryAt = wokeAt;
        this.primaryAt = primaryAt;
        this.alert = alert;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case WAKE:
                DorvenoPushController.queueWake(this.alert, this.secondaryAt, this.primaryAt, this.slot);
                break;
            // Any kind other than zero reconciles, so an unknown kind still reaches the
            // controller.
            default:
                DorvenoPushController.reconcileWake(this.alert, this.secondaryAt, this.primaryAt, this.slot);
                break;
        }
    }
}
