/*
 * Map of one entry held in an array, with the key at index 0 and the value at index 1; size always
 * reports 1.
 */
package app.model;

import app.messaging.BaseMap;

public final class SingletonMap extends BaseMap {
    public final transient Object[] entries;

    /**
     * Example: with entries {"a", 7}, get("a") gives 7 and get("b") gives null; a null key returns
     * null without reading the array.
     */
    @Override
    public final Object get(Object key) {
        Object value;
        if (key != null) {
            Object[] entries = this.entries;
            Object storedKey = entries[0];
            // Throws NullPointerException if the stored key is null, before equals is called.
            storedKey.getClass();
            if (storedKey.equals(key)) {
                value = entries[1];
                value.getClass();
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public final int size() {
        return 1;
    }

    public SingletonMap(Object[] entries) {
        super(5);
        this.entries = entries;
    }
}
