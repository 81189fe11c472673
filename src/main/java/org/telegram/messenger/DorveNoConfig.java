package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/** The fork's own push settings, kept in their own preferences. */
public class DorveNoConfig {
    private static final String PREFS = "dorveno_config";

    /** The secret sent with every push registration; made once and then kept. Null until made. */
    public static byte[] secret;
    /** Whether notifications show generic text only, never what a message says. */
    public static volatile boolean useDefaults;
    /** The primary push lane's token and its push type; empty until its push service hands one over. */
    public static volatile String primaryToken;
    public static volatile int primaryType;

    static {
        SharedPreferences preferences = preferences();
        String stored = preferences.getString("push_secret", null);
        secret = stored == null ? null : Base64.decode(stored, Base64.DEFAULT);
        useDefaults = preferences.getBoolean("notify_generic", false);
        primaryToken = preferences.getString("primary_token", "");
        primaryType = preferences.getInt("primary_type", 0);
    }

    private static SharedPreferences preferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Writes {@link #secret} down, so later registrations send the same one. */
    public static void persistSecret() {
        preferences().edit().putString("push_secret", Base64.encodeToString(secret, Base64.NO_WRAP)).apply();
    }
}
