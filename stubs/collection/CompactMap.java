package collection;

/** Twin of androidx.collection's ArrayMap under the name the code uses; its key set is a {@link CompactKeySet}. */
public class CompactMap<K, V> extends CompactMapBase<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }

    @Override
    public CompactKeySet<K> keySet() {
        return new CompactKeySet<>(this);
    }
}
