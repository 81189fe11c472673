package org.telegram.ui.Wallet;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * The price of TON in fiat currencies (getCurrencyRates, loaded again once older than
 * {@link #MAX_AGE_MS}) and the currency the user picked for the wallet's fiat values, kept in the
 * account's settings. A change of either tells the screens walletStateUpdated.
 */
public class CurrencyRates {
    public static final long MAX_AGE_MS = 5 * 60 * 1000L;
    public static final String DEFAULT_CURRENCY = "USD";

    public final int account;
    private TL_wallet.currencyRates rates;
    private long loadedAt;
    private int requestId;

    public CurrencyRates(int account) {
        this.account = account;
    }

    /** The rates, or null until they arrived. */
    public TL_wallet.currencyRates getRates() {
        return rates;
    }

    public String getSelectedCurrency() {
        return preferences().getString("walletCurrency", DEFAULT_CURRENCY);
    }

    /** Picks the currency of the fiat values and tells the screens. */
    public void setSelectedCurrency(String currency) {
        preferences().edit().putString("walletCurrency", currency).apply();
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletStateUpdated);
    }

    /** The code of the selected currency once the rates are known, else null. */
    public CharSequence getSelectedTitle() {
        return rates != null ? getSelectedCurrency() : null;
    }

    /** The rate of the currency, or null when the server has none. */
    public TL_wallet.currencyRate getRate(String currency) {
        if (rates != null) {
            for (TL_wallet.currencyRate rate : rates.rates) {
                if (rate != null && TextUtils.equals(rate.currency, currency)) {
                    return rate;
                }
            }
        }
        return null;
    }

    /** Asks for the rates when there are none or they are older than MAX_AGE_MS, unless a request is out. */
    public void loadIfOld() {
        if (requestId != 0 || (rates != null && System.currentTimeMillis() - loadedAt < MAX_AGE_MS)) {
            return;
        }
        requestId = ConnectionsManager.getInstance(account).sendRequest(new TL_wallet.getCurrencyRates(),
                (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    requestId = 0;
                    if (response instanceof TL_wallet.currencyRates) {
                        rates = (TL_wallet.currencyRates) response;
                        loadedAt = System.currentTimeMillis();
                        for (TL_wallet.currencyRate rate : rates.rates) {
                            rate.translatedTitle = displayName(rate.currency);
                        }
                        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletStateUpdated);
                    }
                }));
    }

    /**
     * The nanotons in the selected currency with its symbol and the currency's usual decimals
     * ("$1,234.56", "¥31,479"), or empty while its rate is unknown. With keepSmall a value under
     * the smallest unit keeps its first two significant digits ("$0.0021") instead of showing as
     * zero.
     */
    public CharSequence formatFiat(long nanotons, boolean keepSmall) {
        String code = getSelectedCurrency();
        TL_wallet.currencyRate rate = getRate(code);
        if (rate == null || rate.rate <= 0) {
            return "";
        }
        BigDecimal value = BigDecimal.valueOf(nanotons, 9).multiply(BigDecimal.valueOf(rate.rate));
        Currency currency;
        try {
            currency = Currency.getInstance(code);
        } catch (IllegalArgumentException e) {
            currency = null;
        }
        int digits = currency != null ? Math.max(0, currency.getDefaultFractionDigits()) : 2;
        if (keepSmall && value.signum() != 0 && value.abs().compareTo(BigDecimal.ONE.movePointLeft(digits)) < 0) {
            digits = Math.max(digits, value.round(new MathContext(2, RoundingMode.HALF_UP)).scale());
        }
        if (currency == null) {
            return value.setScale(digits, RoundingMode.HALF_UP).toPlainString() + " " + code;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(currency);
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    private SharedPreferences preferences() {
        return MessagesController.getInstance(account).mainPreferences;
    }

    private static String displayName(String code) {
        try {
            String name = Currency.getInstance(code).getDisplayName(Locale.getDefault());
            return TextUtils.equals(name, code) ? null : name;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The entry for the default currency, listed first even when the server has no rate for it; its rate is unknown (0). */
    public static TL_wallet.currencyRate getDefaultRate() {
        TL_wallet.currencyRate rate = new TL_wallet.currencyRate();
        rate.currency = DEFAULT_CURRENCY;
        rate.title = Currency.getInstance(DEFAULT_CURRENCY).getDisplayName(Locale.US);
        rate.translatedTitle = displayName(DEFAULT_CURRENCY);
        return rate;
    }

    /** Adds the currency of the keyboard language's country, if it names one. */
    public static void addFromSubtype(LinkedHashSet<String> currencies, InputMethodSubtype subtype) {
        if (subtype == null) {
            return;
        }
        String tag = Build.VERSION.SDK_INT >= 24 ? subtype.getLanguageTag() : subtype.getLocale().replace('_', '-');
        if (!TextUtils.isEmpty(tag)) {
            addFromLocale(currencies, Locale.forLanguageTag(tag));
        }
    }

    /** Adds the currency of the locale's country, if it has one. */
    public static void addFromLocale(LinkedHashSet<String> currencies, Locale locale) {
        if (locale == null || TextUtils.isEmpty(locale.getCountry())) {
            return;
        }
        try {
            Currency currency = Currency.getInstance(locale);
            if (currency != null) {
                currencies.add(currency.getCurrencyCode());
            }
        } catch (IllegalArgumentException e) {
            // a region without a currency of its own
        }
    }

    /** Adds the currencies the server configuration suggests. */
    public static void addFromConfig(LinkedHashSet<String> currencies, ArrayList<String> suggested) {
        if (suggested != null) {
            currencies.addAll(suggested);
        }
    }
}
