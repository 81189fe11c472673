package app.util.map;

import androidx.collection.ArraySet;

/**
 * androidx.collection's ArraySet (a final class) under the name {@link IndexIterator} walks: the
 * set's slots by index, handed on to the set.
 */
public final class ArrayStorage {
    public final ArraySet<Object> set;

    public ArrayStorage(ArraySet<Object> set) {
        this.set = set;
    }

    /** The number of elements. */
    public int size() {
        return set.size();
    }

    /** The element in slot {@code index}. */
    public Object valueAt(int index) {
        return set.valueAt(index);
    }

    /** Removes the element in slot {@code index}. */
    public Object removeAt(int index) {
        return set.removeAt(index);
    }
}
