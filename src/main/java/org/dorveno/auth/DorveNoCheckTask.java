package org.dorveno.auth;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Delivers a check result to DorveNoPhoneFlow; the constructor used selects the handler. */
public final class DorveNoCheckTask implements Runnable {
    public final int mode;
    public final DorveNoPhoneFlow.CheckCallback callback;
    public final TLObject response;

    public final TLRPC.TL_error error;

    /**
     * Argument order alone picks the handler: callback first gives mode 0 (a verifyPhone reply),
     * response first gives mode 1 (a signIn reply, onCheckResponse). Swapping the arguments changes
     * which handler runs.
     */
    public DorveNoCheckTask(DorveNoPhoneFlow.CheckCallback callback, TLObject response, TLRPC.TL_error error) {
        this.mode = 0;
        this.callback = callback;
        this.response = response;
        this.error = error;
    }

    public DorveNoCheckTask(TLObject response, DorveNoPhoneFlow.CheckCallback callback, TLRPC.TL_error error) {
        this.mode = 1;
        this.response = response;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                callback.run(null, response instanceof TLRPC.TL_boolTrue, error);
                break;
            default:
                DorveNoPhoneFlow.onCheckResponse(callback, response, error);
                break;
        }
    }
}
