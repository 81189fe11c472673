package org.dorveno.auth;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.q1_2;
import org.telegram.ui.ActionBar.t1_2;

/**
 * The same mode is passed to both handlers, so one value configures sheet dismissal and status
 * resumption alike.
 */
public final class DorveNoConsentCallback implements DorveNoConsent.StatusCallback, q1_2 {
    public final int mode;

    public DorveNoConsentCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void h(t1_2 sheet, int which) {
        DorveNoConsent.onSheetDismissed(mode, sheet, which);
    }

    @Override
    public void run(TL_dorveno_consentStatus status, TLRPC.TL_error error) {
        DorveNoConsent.onResumeStatus(mode, status, error);
    }
}
