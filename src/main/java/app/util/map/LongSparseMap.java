package app.util.map;

import android.util.LongSparseArray;

import java.util.ArrayList;

/** A map from long keys to values. */
public class LongSparseMap<E> extends LongSparseArray<E> {

    /** Obfuscated name of {@code get}: the value under {@code key}, or null. */
    public E f(long key) {
        return get(key);
    }

    /** Adds the value kept under {@code key} to {@code out}, when there is one. */
    public void collect(ArrayList<E> out, long key) {
        E value = get(key);
        if (value != null) {
            out.add(value);
        }
    }
}
