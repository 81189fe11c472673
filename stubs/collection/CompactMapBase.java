package collection;

import androidx.collection.ArrayMap;

/** Stands for androidx.collection's ArrayMap where the merged code names it as the base of {@link CompactMap}. */
public class CompactMapBase<K, V> extends ArrayMap<K, V> {
    public CompactMapBase(int capacity) {
        super(capacity);
    }
}
