package org.dorveno.auth;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Routes a request reply to its handler by type. The target is cast per case, so it must be the
 * callback or view that case expects. Types above 3, and negative ones, go to postRotateResult
 * with a BaseFragment.
 */
public final class DorveNoResponseDispatcher implements RequestDelegate {
    public final int type;
    public final Object target;

    public DorveNoResponseDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // org.telegram.tgnet.RequestDelegate
    public final void run(TLObject tLObject, TLRPC.TL_error tL_error) {
        switch (this.type) {
            case 0:
                DorveNoConsent.onStatusReply((DorveNoConsent.StatusCallback) this.target, tLObject, tL_error);
                return;
            case 1:
                DorveNoEmailView.postSendCodeResult((DorveNoEmailView) this.target, tLObject, tL_error);
                return;
            case 2:
                DorveNoPhoneFlow.onOffersResponse((DorveNoPhoneFlow.OffersCallback) this.target, tLObject, tL_error);
                return;
            case 3:
                DorveNoRecoverView.dispatchRecoverResult((DorveNoRecoverView) this.target, tLObject, tL_error);
                return;
            default:
                DorveNoSafety.postRotateResult((BaseFragment) this.target, tLObject, tL_error);
                return;
        }
    }
}
