package org.dorveno.auth;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.z10;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Request delegate that forwards a response to one of several handlers, chosen by mode. */
public final class DorveNoResponseDelegate implements RequestDelegate {
    /**
     * 0 sends the reply to DorveNoPhoneFlow; any other value sends it to DorveNoQrTransferView.
     */
    public final int mode;
    public final Object owner;
    public final int requestId;

    public DorveNoResponseDelegate(Object owner, int requestId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.requestId = requestId;
    }

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        switch (mode) {
            case 0:
                // owner must be a z10 for mode 0 and a DorveNoQrTransferView otherwise. A mismatch
                // throws ClassCastException only when the reply arrives.
                AndroidUtilities.runOnUIThread(() -> DorveNoPhoneFlow.onSelfRefreshed((z10) owner, requestId, response, error));
                break;
            default:
                AndroidUtilities.runOnUIThread(() -> ((DorveNoQrTransferView) owner).handleExportResponse(requestId, response, error));
                break;
        }
    }
}
