package collection;

import androidx.collection.LongSparseArray;

/** Stands for androidx.collection's LongSparseArray under the name the spans view and the topics controller use. */
public class LongKeyMap extends LongSparseArray<Object> {
    /** Obfuscated name of {@code remove(long)}. */
    public void l(long key) {
        remove(key);
    }
}
