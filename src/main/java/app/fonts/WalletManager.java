package app.fonts;

import android.content.SharedPreferences;

import java.util.HashMap;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;

/**
 * The text editor's settings. An account's settings keep the typeface picked last in the account's
 * preferences. A setting picked from a list ({@code key}) keeps its value in {@code values}.
 */
public class WalletManager {
    private static final WalletManager[] instances = new WalletManager[UserConfig.MAX_ACCOUNT_COUNT];

    public final SharedPreferences preferences;
    /** The family name of the typeface picked last. */
    public String typeface;
    /** A setting picked from a list: its key in {@code values}, the values it offers, and whether it changed. */
    public final String key;
    public final int[] choices;
    public final HashMap<String, Integer> values;
    public boolean changed;

    private WalletManager(SharedPreferences preferences) {
        this.preferences = preferences;
        typeface = preferences.getString("typeface", null);
        key = null;
        choices = null;
        values = null;
    }

    /** A setting kept under {@code key} in {@code values}, picked from {@code choices}. */
    public WalletManager(String key, int[] choices, HashMap<String, Integer> values) {
        this.preferences = null;
        this.key = key;
        this.choices = choices;
        this.values = values;
    }

    public static WalletManager getInstance(int account) {
        synchronized (instances) {
            if (instances[account] == null) {
                instances[account] = new WalletManager(MessagesController.getInstance(account).mainPreferences);
            }
            return instances[account];
        }
    }

    /** The value the setting offers at list position {@code position}. */
    public int valueAt(int position) {
        return choices[position];
    }
}
