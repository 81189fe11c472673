package collect;

import com.google.common.collect.ImmutableSet;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/** Stands for Guava's ImmutableSet under the name the merged code uses. */
public abstract class FixedSet extends AbstractSet<Object> {
    final ImmutableSet<Object> items;

    FixedSet(ImmutableSet<Object> items) {
        this.items = items;
    }

    public static FixedSet copyOf(Collection<?> items) {
        // This is always a new FixedArraySet; Guava's copyOf returns its shared empty set for
        // empty input.
        return new FixedArraySet(ImmutableSet.copyOf(items));
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }
}
