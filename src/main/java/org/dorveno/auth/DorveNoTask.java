/*
 * Runnable that performs one deferred UI step chosen by type, casting the target to suit it. Type
 * 0 enables the consent accept button from a View array, 1 focuses the first-name field, 2 and 3
 * run a single poll or export pass, and any other type refreshes the start view's gate.
 */
package org.dorveno.auth;

import android.view.View;

public final class DorveNoTask implements Runnable {
    public final int type;
    public final Object target;

    public DorveNoTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // For this type the target is the View array itself, not an object that owns
                // views.
                DorveNoConsent.enableAcceptButton((View[]) this.target);
                return;
            case 1:
                ((DorveNoNameActivity) this.target).requestFirstNameFocus();
                return;
            case 2:
                ((DorveNoPhoneBotView) this.target).pollOnce();
                return;
            case 3:
                ((DorveNoQrTransferView) this.target).exportOnce();
                return;
            default:
                ((DorveNoStartView) this.target).updateGate();
                return;
        }
    }
}
