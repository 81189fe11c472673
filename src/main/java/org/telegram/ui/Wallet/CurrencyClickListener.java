package org.telegram.ui.Wallet;

import android.view.View;

import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Components.ItemOptions;

/** Taps on a currency of the wallet's currency list, by kind; 2 selects it and closes the menu. */
public final class CurrencyClickListener implements View.OnClickListener {
    public final WalletController controller;
    public final TL_wallet.currencyRate rate;
    public final ItemOptions options;
    public final int kind;

    public CurrencyClickListener(WalletController controller, TL_wallet.currencyRate rate, ItemOptions options, int kind) {
        this.controller = controller;
        this.rate = rate;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            controller.currencyRates.setSelectedCurrency(rate.currency);
            options.dismiss();
        }
    }
}
