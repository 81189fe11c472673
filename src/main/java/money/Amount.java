package money;

import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.Wallet.WalletController;

/** A sum of one currency: {@code value} nanotons of TON, or stars. */
public final class Amount {
    public final long value;
    public final Currency currency;

    private Amount(long value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }

    public static Amount of(long value, Currency currency) {
        return new Amount(value, currency);
    }

    /** The sum as people read it: TON with its unit ("2.5 TON"), stars as their number. */
    public String format() {
        if (currency == Currency.TON) {
            return WalletController.formatAmount(value, false) + " " + LocaleController.getString(R.string.WalletCurrencyUnit, "WalletCurrencyUnit");
        }
        return LocaleController.formatNumber(value, ',');
    }
}
