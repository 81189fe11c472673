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

    /** {@link #value}: the sum in the currency's smallest unit (nanotons, stars). */
    public long value() {
        return value;
    }

    /** The sum that {@code text} writes in whole units ("2.5" TON is 2 500 000 000 nanotons; stars are whole). */
    public static Amount parse(String text, Currency currency) {
        java.math.BigDecimal units = new java.math.BigDecimal(text);
        return new Amount(units.movePointRight(currency == Currency.TON ? 9 : 0).longValue(), currency);
    }

    /** The sum as people read it: TON with its unit ("2.5 TON"), stars as their number. */
    public String format() {
        if (currency == Currency.TON) {
            return WalletController.formatAmount(value, false) + " " + LocaleController.getString(R.string.WalletCurrencyUnit, "WalletCurrencyUnit");
        }
        return LocaleController.formatNumber(value, ',');
    }
}
