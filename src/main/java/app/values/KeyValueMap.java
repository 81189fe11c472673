package app.values;

import java.util.LinkedHashSet;

/**
 * The keys a crash report carries, in the order they came: at most {@link #maxEntries} of them,
 * each cut to {@link #maxEntrySize} characters.
 */
public final class KeyValueMap {
    public final int maxEntries;
    public final int maxEntrySize;
    public final LinkedHashSet<String> keys = new LinkedHashSet<>();

    public KeyValueMap(int maxEntries, int maxEntrySize) {
        this.maxEntries = maxEntries;
        this.maxEntrySize = maxEntrySize;
    }

    /** Adds {@code key}; false when it was there already or the map is full (nothing changed). */
    public synchronized boolean update(String key) {
        if (key == null) {
            return false;
        }
        key = key.trim();
        if (key.length() > maxEntrySize) {
            key = key.substring(0, maxEntrySize);
        }
        if (keys.contains(key) || keys.size() >= maxEntries) {
            return false;
        }
        keys.add(key);
        return true;
    }
}
