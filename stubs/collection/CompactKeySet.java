package collection;

import androidx.collection.SimpleArrayMap;

import java.util.AbstractSet;

/** The keys of a {@link CompactMap}, in the map's order. */
public final class CompactKeySet<K> extends AbstractSet<K> {
    private final SimpleArrayMap<K, ?> map;

    public CompactKeySet(SimpleArrayMap<K, ?> map) {
        this.map = map;
    }

    @Override
    public CompactIterator<K> iterator() {
        return new CompactIterator<>(map);
    }

    @Override
    public int size() {
        return map.size();
    }
}
