package app.util.map;

import java.util.Collection;

/** androidx.collection's ArrayMap under the name this package uses. */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {

    /** Whether every element of {@code keys} is a key of this map. */
    public boolean containsAllKeys(Collection<?> keys) {
        return containsAll(keys);
    }

    /** Removes every key in {@code keys}; whether the map changed. */
    public boolean removeAllKeys(Collection<?> keys) {
        return removeAll(keys);
    }
}
