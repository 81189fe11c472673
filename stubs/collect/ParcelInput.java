package collect;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

/** Twin of Guava's ImmutableList (which can't be extended) under the name the app's merged code uses: the list {@code list}. */
public final class ParcelInput extends AbstractList<Object> {
    public final ImmutableList<Object> list;

    public ParcelInput(ImmutableList<Object> list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
