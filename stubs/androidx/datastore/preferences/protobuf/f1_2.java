package androidx.datastore.preferences.protobuf;

import java.util.Iterator;

/** Twin of SmallSortedMap's entry iterator: walks the entries of a {@link d1_2} in key order. */
public final class f1_2 implements Iterator {
    private final Iterator entries;

    public f1_2(d1_2 map) {
        entries = map.map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
