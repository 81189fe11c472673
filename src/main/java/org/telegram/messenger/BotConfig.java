package org.telegram.messenger;

/** A bot that the server configuration names, by its username; empty while none is set. */
public class BotConfig {
    public final String username;

    public BotConfig(String username) {
        this.username = username;
    }

    /** The bot that the app configuration {@code config} names under {@code key}; none without the key. */
    public static BotConfig fromAppConfig(org.telegram.tgnet.TLRPC.JSONValue config, String key) {
        if (config instanceof org.telegram.tgnet.TLRPC.TL_jsonObject) {
            for (org.telegram.tgnet.TLRPC.TL_jsonObjectValue entry : ((org.telegram.tgnet.TLRPC.TL_jsonObject) config).value) {
                if (key.equals(entry.key) && entry.value instanceof org.telegram.tgnet.TLRPC.TL_jsonString) {
                    return new BotConfig(((org.telegram.tgnet.TLRPC.TL_jsonString) entry.value).value);
                }
            }
        }
        return new BotConfig("");
    }
}
