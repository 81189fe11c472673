package app.model;

import common.IndexChecks;
import common.ObjectUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Provides a read-only, random-access List built on size() and get(i). Every mutator throws
 * UnsupportedOperationException. Searching, equality, hashing, iteration and sub-lists all work by
 * index. Empty results reuse EmptyList.EMPTY_LIST and one shared iterator, so nothing new is
 * allocated for them.
 */
public abstract class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list, which is safe only because an empty iterator has no position to
     * advance.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR =
            new ImmutableListIterator(EmptyList.EMPTY_LIST, 0);

    public static EmptyList of(int i, Object[] elements) {
        // A count of 0 returns the shared EMPTY_LIST and ignores elements. Any other count builds
        // a new EmptyList with that count.
        return i == 0 ? EmptyList.EMPTY_LIST : new EmptyList(i, elements);
    }

    @Override
    public int copyInto(Object[] elements) {
        int size = size();
        for (int i = 0; i < size; i++) {
            elements[i] = get(i);
        }
        return size;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A RandomAccess list is compared by index. Any other list is walked with two iterators,
        // and an element left over in the other list makes the result false.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size != list.size()) {
                return false;
            }
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; i++) {
                    if (!ObjectUtils.areEqual(get(i), list.get(i))) {
                        return false;
                    }
                }
                return true;
            }
            ImmutableListIterator listIterator = listIterator(0);
            Iterator it = list.iterator();
            while (listIterator.hasNext()) {
                if (!it.hasNext() || !ObjectUtils.areEqual(listIterator.next(), it.next())) {
                    return false;
                }
            }
            return !it.hasNext();
        }
        return false;
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // The bounds are checked first. A range covering the whole list returns this, and an empty
        // range returns EMPTY_LIST. For example, size 5 with subList(1, 3) gives a SubList with
        // offset 1 and length 2.
        IndexChecks.checkPositionIndexes(i, i2, size());
        int i4 = i2 - i;
        if (i4 == size()) {
            return this;
        }
        if (i4 == 0) {
            return EmptyList.EMPTY_LIST;
        }
        return new SubList(this, i, i4);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the java.util.List hash formula. For example, [a, b] hashes to 31 * (31 +
            // a.hashCode()) + b.hashCode(). A null element would make get(i2).hashCode() throw.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument returns -1 without scanning, so a null element is never reported as
        // found. The same holds in lastIndexOf and contains.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // An index equal to size() is allowed and places the iterator at the end. On an empty
        // list, only index 0 passes, and it gets the shared iterator.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(i, size, "index"));
        }
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the last index down, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
