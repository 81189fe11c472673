package app.util.map;

import android.util.LongSparseArray;

/** A map from long keys to values. */
public class LongSparseMap<E> extends LongSparseArray<E> {

    public LongSparseMap() {
    }

    /** An empty map with room for {@code initialCapacity} entries before it grows. */
    public LongSparseMap(int initialCapacity) {
        super(initialCapacity);
    }

    /** Whether the map holds no entries. */
    public boolean isEmpty() {
        return size() == 0;
    }

    /** Obfuscated name of {@code get}: the value under {@code key}, or null. */
    public E f(long key) {
        return get(key);
    }

    /**
     * Keeps {@code list} under {@code key} as the list that collects that key's items (value
     * first, key second, as its one caller, DorveNoViewUtils.collectList, hands them).
     */
    public void collect(E list, long key) {
        put(key, list);
    }
}
