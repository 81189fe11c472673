/*
 * Routes a SendCallback reply by the type fixed at construction. Type 0 passes the authorization
 * and error to DorveNoPasskeys.onFinishResponse, with the stored target as the next SendCallback.
 * Any other type posts the result to a DorveNoStartView on the UI thread.
 */
package org.dorveno.auth;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.TLRPC;

public final class DorveNoAuthCallback implements SendCallback {
    public final int type;
    public final Object target;

    public DorveNoAuthCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // org.telegram.messenger.SendCallback
    public final void run(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                DorveNoPasskeys.onFinishResponse((SendCallback) this.target, (TLRPC.auth_Authorization) obj, (TLRPC.TL_error) obj2);
                return;
            default:
                // Here the second argument is cast to String, not TL_error, so senders for this
                // type must pass a string or null.
                AndroidUtilities.runOnUIThread(() -> ((DorveNoStartView) this.target).onPasskeyResult((TLRPC.auth_Authorization) obj, (String) obj2));
                return;
        }
    }
}
