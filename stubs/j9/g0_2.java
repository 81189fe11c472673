package j9;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.ListIterator;

/** Stands for Guava's ImmutableList iterator under the name the app's hubs use: a list iterator that can't change the list. */
public final class g0_2<E> extends UnmodifiableListIterator<E> {
    private final ListIterator<E> iterator;

    g0_2(ListIterator<E> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public E next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public E previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }
}
