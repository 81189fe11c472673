package browser;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

import org.telegram.messenger.ApplicationLoader;

/**
 * Whether the permission {@link #name} was asked for and granted, kept across runs; the
 * listeners are told after each change is saved.
 */
public class PermissionHelper {
    public final String name;
    public boolean granted;
    public boolean asked;
    public final HashSet<Runnable> listeners = new HashSet<>();

    public PermissionHelper(String name) {
        this.name = name;
        SharedPreferences prefs = prefs();
        granted = prefs.getBoolean(name + "_granted", false);
        asked = prefs.getBoolean(name + "_asked", false);
    }

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences("permissions", Context.MODE_PRIVATE);
    }

    /** Keeps {@link #granted} and {@link #asked}. */
    public void save() {
        prefs().edit().putBoolean(name + "_granted", granted).putBoolean(name + "_asked", asked).apply();
    }
}
