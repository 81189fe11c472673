package collection;

import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the keys of a {@link CompactMap} by index; remove() drops the last key returned. */
public final class CompactIterator<K> implements Iterator<K> {
    private final SimpleArrayMap<K, ?> map;
    private int index;

    public CompactIterator(SimpleArrayMap<K, ?> map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.size();
    }

    @Override
    public K next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return map.keyAt(index++);
    }

    @Override
    public void remove() {
        map.removeAt(--index);
    }
}
