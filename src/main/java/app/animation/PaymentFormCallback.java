package app.animation;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.z10;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * Gets the payment form of a stars invoice, picked by kind. Kind 4: on the UI thread, a form waits
 * in the manager to be paid; a failure is told to the purchase's callback.
 */
public final class PaymentFormCallback implements RequestDelegate {
    public final StarsPaymentsManager manager;
    public final z10<String> callback;
    public final TLRPC.TL_inputInvoiceStars invoice;
    public final int kind;

    public PaymentFormCallback(StarsPaymentsManager manager, z10<String> callback, TLRPC.TL_inputInvoiceStars invoice, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.invoice = invoice;
        this.kind = kind;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        switch (kind) {
            case 4:
                AndroidUtilities.runOnUIThread(() -> {
                    if (response instanceof TLRPC.payments_PaymentForm) {
                        manager.pendingForm = (TLRPC.payments_PaymentForm) response;
                        manager.pendingInvoice = invoice;
                        manager.pendingCallback = callback;
                    } else if (callback != null) {
                        callback.a(error != null ? error.text : null);
                    }
                });
                break;
        }
    }
}
