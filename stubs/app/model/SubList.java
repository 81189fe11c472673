package app.model;

import com.google.common.base.Preconditions;

/**
 * Stands in for Guava's ImmutableList.SubList: {@code length} elements of a parent
 * {@link ImmutableList} from {@code offset} on, read through the parent.
 */
public final class SubList extends ImmutableList {
    private final ImmutableList parent;
    private final int offset;
    private final int length;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, length);
        return parent.get(index + offset);
    }
}
