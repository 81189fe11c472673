package org.dorveno.auth;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Both cases pass the same callback and reply unchanged to a DorveNoCheckTask on the UI thread.
 * Type 0 hands it on as a verifyPhone reply and any other value as a signIn reply.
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
                AndroidUtilities.runOnUIThread(new DorveNoCheckTask(this.callback, tLObject, tL_error));
                return;
            default:
                AndroidUtilities.runOnUIThread(new DorveNoCheckTask(tLObject, this.callback, tL_error));
                return;
        }
    }
}
