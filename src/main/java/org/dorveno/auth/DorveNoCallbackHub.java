package org.dorveno.auth;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.TLRPC.TL_auth_sentCode;
import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.AlertClickListener;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Untyped target serving four interfaces. The interface the caller uses decides the cast: a
 * BaseFragment for alert clicks, a DorveNoPhoneCodeView for code checks, a DorveNoPhoneBotView for
 * restart results, and a DorveNoStartView for provider lists. Any other pairing throws
 * ClassCastException.
 */
public final class DorveNoCallbackHub implements DorveNoPhoneFlow.SentCodeCallback, DorveNoPhoneFlow.CheckCallback, AlertClickListener, DorveNoPhoneFlow.OffersCallback {
    public final Object target;

    public DorveNoCallbackHub(Object obj) {
        this.target = obj;
    }

    @Override // org.telegram.ui.ActionBar.AlertClickListener
    public final void onClick(ActionSheet actionSheet, int i) {
        DorveNoSafety.rotate((BaseFragment) this.target);
    }

    @Override // org.dorveno.auth.DorveNoPhoneFlow.CheckCallback
    public final void run(TLRPC.TL_auth_authorization tL_auth_authorization, boolean z, TLRPC.TL_error tL_error) {
        ((DorveNoPhoneCodeView) this.target).onVerifyResult(tL_auth_authorization, z, tL_error);
    }

    @Override // org.dorveno.auth.DorveNoPhoneFlow.SentCodeCallback
    public final void run(TL_auth_sentCode tL_auth_sentCode, TLRPC.TL_auth_authorization tL_auth_authorization, TLRPC.TL_error tL_error) {
        ((DorveNoPhoneBotView) this.target).handleRestartResult(tL_auth_sentCode, tL_auth_authorization, tL_error);
    }

    @Override // org.dorveno.auth.DorveNoPhoneFlow.OffersCallback
    public final void run(ArrayList arrayList, TLRPC.TL_error tL_error) {
        ((DorveNoStartView) this.target).onProvidersLoaded(arrayList, tL_error);
    }
}
