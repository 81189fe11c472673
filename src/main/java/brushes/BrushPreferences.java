package brushes;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/** The painting brushes' sizes an account chose, kept per brush key. */
public class BrushPreferences {
    private static final BrushPreferences[] instances = new BrushPreferences[org.telegram.messenger.UserConfig.MAX_ACCOUNT_COUNT];

    /** The size a brush has before the user picks one. */
    public final float defaultSize = 0.25f;
    private final SharedPreferences preferences;

    private BrushPreferences(int account) {
        preferences = ApplicationLoader.applicationContext.getSharedPreferences("brushes" + account, Context.MODE_PRIVATE);
    }

    public static synchronized BrushPreferences getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new BrushPreferences(account);
        }
        return instances[account];
    }

    /** The size kept for brush {@code key}, or {@code fallback}. */
    public float getSize(String key, float fallback) {
        return preferences.getFloat("size" + key, fallback);
    }

    public void setSize(String key, float size) {
        preferences.edit().putFloat("size" + key, size).apply();
    }
}
