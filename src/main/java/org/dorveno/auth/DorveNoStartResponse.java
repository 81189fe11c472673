/*
 * RequestDelegate for start-screen requests that moves the reply to the UI thread in a
 * DorveNoStartResultTask. The type is inverted on the way: type 0 becomes task type 1, which loads
 * auth methods, and any other type becomes task type 0, which handles guest creation.
 */
package org.dorveno.auth;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class DorveNoStartResponse implements RequestDelegate {
    public final int type;
    public final DorveNoStartView target;

    public DorveNoStartResponse(DorveNoStartView dorveNoStartView, int i) {
        this.type = i;
        this.target = dorveNoStartView;
    }

    @Override // org.telegram.tgnet.RequestDelegate
    public final void run(TLObject tLObject, TLRPC.TL_error tL_error) {
        switch (this.type) {
            case 0:
                AndroidUtilities.runOnUIThread(new DorveNoStartResultTask(this.target, tLObject, tL_error, 1));
                return;
            default:
                AndroidUtilities.runOnUIThread(new DorveNoStartResultTask(this.target, tLObject, tL_error, 0));
                return;
        }
    }
}
