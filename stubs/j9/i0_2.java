package j9;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Stands for Guava's ImmutableList (its constructors are not public) under the name the app's hubs
 * use, over a Guava ImmutableList: {@code m} is builder, {@code o} is copyOf, {@code b} the
 * iterator of the empty list.
 */
public class i0_2<E> extends AbstractList<E> implements d0_2<E> {
    public static final g0_2 b = new g0_2<>(ImmutableList.of().listIterator());

    final ImmutableList<E> list;

    i0_2(ImmutableList<E> list) {
        this.list = list;
    }

    public static <E> f0_2<E> m() {
        return new f0_2<>();
    }

    public static <E> i0_2<E> o(Collection<? extends E> elements) {
        return new s1_2<>(ImmutableList.copyOf(elements));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
