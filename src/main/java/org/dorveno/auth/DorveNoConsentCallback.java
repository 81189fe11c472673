/*
 * Handles a consent-status reply for the account numbered by mode. The sheet-callback method h
 * clears DorveNoConsent.sheet and logs that account out.
 */
package org.dorveno.auth;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.q1_2;
import org.telegram.ui.ActionBar.t1_2;

public final class DorveNoConsentCallback implements DorveNoConsent.StatusCallback, q1_2 {
    /**
     * Serves as both the MessagesController account index and the index into
     * DorveNoConsent.lastCheck, so it must be a valid account slot.
     */
    public final int mode;

    public DorveNoConsentCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void h(t1_2 sheet, int which) {
        DorveNoConsent.sheet = null;
        MessagesController.getInstance(mode).performLogout(1);
    }

    @Override
    public void run(TL_dorveno_consentStatus status, TLRPC.TL_error error) {
        if (status == null) {
            // A failed reply (null status) resets this account's lastCheck entry to 0 and shows
            // nothing.
            DorveNoConsent.lastCheck[mode] = 0;
            return;
        }
        // The sheet opens only when a version is required and not yet accepted; an empty
        // required_version never opens it.
        if (!status.required_version.isEmpty() && !status.accepted) {
            DorveNoConsent.showSheet(mode, status.required_version);
        }
    }
}
