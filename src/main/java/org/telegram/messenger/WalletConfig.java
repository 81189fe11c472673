package org.telegram.messenger;

/** The wallet's options from the server configuration; each keeps its default until set. */
public class WalletConfig {
    /** The currencies the currency menu lists first. */
    public final Holder<CurrencyConfig> currencyHolder = new Holder<>(new CurrencyConfig());

    /** One option; {@link #value} is its latest value, replaced whole when the configuration changes. */
    public static class Holder<T> {
        public volatile T value;

        public Holder(T value) {
            this.value = value;
        }
    }
}
