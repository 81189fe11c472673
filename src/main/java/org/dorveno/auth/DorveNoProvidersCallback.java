package org.dorveno.auth;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.q1_2;
import org.telegram.ui.ActionBar.t1_2;
import org.telegram.ui.Components.SlideView;

/**
 * Each instance fits only one role: h needs a DorveNoStartView owner with an authorization
 * payload, and run needs a DorveNoPhoneProvidersView owner with a phone offer. Otherwise the casts
 * throw.
 */
public final class DorveNoProvidersCallback implements DorveNoPhoneFlow.SentCodeCallback, q1_2 {
    public final SlideView owner;
    public final TLObject payload;

    public DorveNoProvidersCallback(SlideView owner, TLObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void h(t1_2 sheet, int which) {
        ((DorveNoStartView) owner).host.onDorveNoAuthorized((TLRPC.TL_auth_authorization) payload, false);
    }

    @Override
    public void run(TLRPC.TL_auth_sentCode sentCode, TLRPC.TL_auth_authorization authorization, TLRPC.TL_error error) {
        ((DorveNoPhoneProvidersView) owner).applyChooseResult((TL_dorveno_phoneOffer) payload, sentCode, authorization, error);
    }
}
