package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * The big amount of a transaction sheet. The fractional part is drawn smaller than the whole
 * part; a signed amount starts with + or −.
 */
public final class AmountView extends TextView {
    /** Size of the fractional part against the whole part. */
    public static final float FRACTION_SCALE = 0.7F;

    public AmountView(Context context) {
        super(context);
    }

    /** Shows amount (nanotons); with signed, + for an incoming and − for an outgoing amount. */
    public void setAmount(long amount, boolean signed) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (signed) {
            text.append(amount < 0 ? "\u2212" : "+");
        }
        text.append(WalletController.applyRelativeSize(WalletController.formatAmount(Math.abs(amount), false),
                FRACTION_SCALE));
        setText(text);
    }
}
