package app.animation;

import android.content.Context;

import money.Currency;

/** The amount field of a dialog: the same as the sheet's. */
public class AmountInputDialog extends AmountInputSheet {

    public AmountInputDialog(Context context, Currency currency) {
        super(context, currency);
    }
}
