/*
 * One adapter object that serves three callback interfaces, each casting the untyped target to the
 * class it needs and using the int tag. Consent checks expect a TL_dorveno_consentStatus, poll
 * results a DorveNoPhoneBotView, and offer lists a DorveNoPhoneProvidersView. The tag is passed on
 * unchanged as the first argument of each call.
 */
package org.dorveno.auth;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.SlideView;

public final class DorveNoCallbackAdapter implements DorveNoConsent.OkCallback, DorveNoPhoneFlow.CheckCallback, DorveNoPhoneFlow.OffersCallback {
    public final int tag;
    public final Object target;

    public DorveNoCallbackAdapter(int i, TL_dorveno_consentStatus consentStatus) {
        this.tag = i;
        this.target = consentStatus;
    }

    @Override // org.dorveno.auth.DorveNoPhoneFlow.CheckCallback
    public final void run(TLRPC.TL_auth_authorization tL_auth_authorization, boolean z, TLRPC.TL_error tL_error) {
        ((DorveNoPhoneBotView) this.target).handlePollResult(this.tag, tL_auth_authorization, z, tL_error);
    }

    @Override // org.dorveno.auth.DorveNoConsent.OkCallback
    public final void run(boolean z) {
        // Only a false answer opens the consent sheet, passing the tag and the status's
        // required_version. A true answer does nothing.
        if (!z) {
            DorveNoConsent.showSheet(this.tag, ((TL_dorveno_consentStatus) this.target).required_version);
        }
    }

    @Override // org.dorveno.auth.DorveNoPhoneFlow.OffersCallback
    public final void run(ArrayList arrayList, TLRPC.TL_error tL_error) {
        ((DorveNoPhoneProvidersView) this.target).applyOffers(this.tag, arrayList, tL_error);
    }

    /**
     * Constructor for the two view-targeted callbacks, handlePollResult and applyOffers.
     */
    public DorveNoCallbackAdapter(SlideView slideView, int i) {
        this.target = slideView;
        this.tag = i;
    }
}
