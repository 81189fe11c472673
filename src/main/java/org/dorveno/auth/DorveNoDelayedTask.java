/*
 * Runnable for one per-account auth step: type 0 calls DorveNoConsent.afterLogin, and any other
 * type calls DorveNoNameStep.checkPendingOrFetch.
 */
package org.dorveno.auth;

public final class DorveNoDelayedTask implements Runnable {
    public final int type;
    public final int account;

    /**
     * The account is the first argument and the type the second.
     */
    public DorveNoDelayedTask(int i, int i2) {
        this.type = i2;
        this.account = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DorveNoConsent.afterLogin(this.account);
                return;
            default:
                DorveNoNameStep.checkPendingOrFetch(this.account);
                return;
        }
    }
}
