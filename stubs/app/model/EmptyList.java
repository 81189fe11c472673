package app.model;

import com.google.common.base.Preconditions;

/**
 * Stands in for Guava's RegularImmutableList under the name {@link ImmutableList} uses: the first
 * {@code size} slots of an array, read-only. {@link #EMPTY_LIST} is the shared list of none.
 */
public final class EmptyList extends ImmutableList {
    public static final EmptyList EMPTY_LIST = new EmptyList(0, new Object[0]);

    private final int size;
    private final Object[] elements;

    public EmptyList(int size, Object[] elements) {
        this.size = size;
        this.elements = elements;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, size);
        return elements[index];
    }
}
