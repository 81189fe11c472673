package org.dorveno.auth;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Carries a start-screen reply into a Runnable. Type 0 handles guest creation and any other value
 * the auth-methods load. This is the reverse of DorveNoStartResponse, where 0 means auth methods.
 */
public final class DorveNoStartResultTask implements Runnable {
    public final int type;
    public final TLRPC.TL_error error;
    public final TLObject response;
    public final DorveNoStartView view;

    public DorveNoStartResultTask(DorveNoStartView dorveNoStartView, TLObject tLObject, TLRPC.TL_error tL_error, int i) {
        this.type = i;
        this.view = dorveNoStartView;
        this.response = tLObject;
        this.error = tL_error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.view.onGuestCreatedResult(this.response, this.error);
                return;
            default:
                this.view.onAuthMethodsLoaded(this.response, this.error);
                return;
        }
    }
}
