package app.model;

import java.util.AbstractCollection;

/**
 * Stands in for Guava's ImmutableCollection under the name the app's copy of ImmutableList
 * extends: a read-only collection that copies its elements out through {@link #copyInto}.
 */
public abstract class AbstractImmutableCollection extends AbstractCollection {

    /** Copies the elements into {@code elements} from index 0 and returns how many it copied. */
    public abstract int copyInto(Object[] elements);

    @Override
    public Object[] toArray() {
        Object[] elements = new Object[size()];
        copyInto(elements);
        return elements;
    }
}
