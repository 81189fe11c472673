package org.dorveno.auth;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Both cases pass the same callback and reply unchanged. Type 0 goes to onCheckResult and any
 * other value to onCheckResponse.
 */
public final class DorveNoCheckResponse implements RequestDelegate {
    public final int type;
    public final DorveNoPhoneFlow.CheckCallback callback;

    public DorveNoCheckResponse(DorveNoPhoneFlow.CheckCallback checkCallback, int i) {
        this.type = i;
        this.callback = checkCallback;
    }

    @Override // org.telegram.tgnet.RequestDelegate
    public final void run(TLObject tLObject, TLRPC.TL_error tL_error) {
        switch (this.type) {
            case 0:
                DorveNoPhoneFlow.onCheckResult(this.callback, tLObject, tL_error);
                return;
            default:
                DorveNoPhoneFlow.onCheckResponse(this.callback, tLObject, tL_error);
                return;
        }
    }
}
