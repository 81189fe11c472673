package org.telegram.messenger;

/** The limits that the server's app configuration sets for an account; each keeps its default until set. */
public class AccountLimits {
    /** The app configuration key of {@link #giveawayCountries}. */
    public static final String KEY_GIVEAWAY_COUNTRIES_MAX = "giveaway_countries_max";

    /** How many countries a giveaway may be limited to: a {@link CountLimit}. */
    public final Limit giveawayCountries = new Limit(new CountLimit(10));

    /** One limit; {@link #current} is its latest value, replaced whole when the configuration changes. */
    public static class Limit {
        public volatile Object current;

        public Limit(Object current) {
            this.current = current;
        }
    }

    /** Takes the limits that the app configuration {@code config} gives; the others stay. */
    public void apply(org.telegram.tgnet.TLRPC.JSONValue config) {
        if (!(config instanceof org.telegram.tgnet.TLRPC.TL_jsonObject)) {
            return;
        }
        for (org.telegram.tgnet.TLRPC.TL_jsonObjectValue entry : ((org.telegram.tgnet.TLRPC.TL_jsonObject) config).value) {
            if (KEY_GIVEAWAY_COUNTRIES_MAX.equals(entry.key) && entry.value instanceof org.telegram.tgnet.TLRPC.TL_jsonNumber) {
                giveawayCountries.current = new CountLimit((int) ((org.telegram.tgnet.TLRPC.TL_jsonNumber) entry.value).value);
            }
        }
    }
}
