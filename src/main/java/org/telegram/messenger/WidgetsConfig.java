package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** The bot widgets' options from the server's app configuration. */
public class WidgetsConfig {
    /** The app configuration key that turns widgets off when it is a non-zero number. */
    public static final String KEY_DISABLED = "widgets_disabled";

    /** Widgets are turned off: their sandboxes don't start. */
    public final boolean disabled;

    public WidgetsConfig(boolean disabled) {
        this.disabled = disabled;
    }

    /** The options that the app configuration {@code config} gives; widgets stay on without the key. */
    public static WidgetsConfig fromAppConfig(TLRPC.JSONValue config) {
        if (config instanceof TLRPC.TL_jsonObject) {
            for (TLRPC.TL_jsonObjectValue entry : ((TLRPC.TL_jsonObject) config).value) {
                if (KEY_DISABLED.equals(entry.key) && entry.value instanceof TLRPC.TL_jsonNumber) {
                    return new WidgetsConfig(((TLRPC.TL_jsonNumber) entry.value).value != 0);
                }
            }
        }
        return new WidgetsConfig(false);
    }
}
