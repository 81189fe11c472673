package app.model;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Stands in for Guava's read-only indexed list iterator: walks an {@link ImmutableList} by
 * position from a start index, both ways; every mutator throws UnsupportedOperationException.
 */
public final class ImmutableListIterator implements ListIterator {
    private final ImmutableList list;
    private int position;

    /**
     * Unlike Guava's indexed list iterator, which throws IndexOutOfBoundsException for a start
     * outside 0 to size, this constructor takes any position without a check.
     */
    public ImmutableListIterator(ImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
