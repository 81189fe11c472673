package org.telegram.messenger;

/** Options that the server configuration sets for an account; each keeps its default until set. */
public class ServerConfig {
    /** Phone-number settings: the number may be changed until the server turns that off. */
    public final Entry<h0_2> t0 = new Entry<>(new h0_2(true));

    /** The bot that global search asks ({@link BotConfig}); none by default. */
    public final Option searchBot = new Option(new BotConfig(""));

    /** The bot widgets' options ({@link WidgetsConfig}); widgets are on by default. */
    public final Option widgets = new Option(new WidgetsConfig(false));

    /** The bot whose widgets may call the wallet ({@link BotConfig}); none by default. */
    public final Option walletBot = new Option(new BotConfig(""));

    /** One option of any type; {@link #value} is its latest value. */
    public static class Option {
        public volatile Object value;

        public Option(Object value) {
            this.value = value;
        }
    }

    /** One option; {@link #b} is its latest value, replaced whole when the configuration changes. */
    public static class Entry<T> {
        public volatile T b;

        public Entry(T value) {
            b = value;
        }
    }
}
