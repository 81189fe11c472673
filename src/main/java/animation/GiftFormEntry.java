package animation;

import payments.GiftOption;

import org.telegram.tgnet.TLRPC;

/** A gift option with the payment form that came for it. */
public class GiftFormEntry {
    public final GiftOption option;
    public final TLRPC.TL_payments_paymentFormStarGift form;

    public GiftFormEntry(GiftOption option, TLRPC.TL_payments_paymentFormStarGift form) {
        this.option = option;
        this.form = form;
    }
}
