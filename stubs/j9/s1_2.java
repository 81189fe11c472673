package j9;

import com.google.common.collect.ImmutableList;

/** Stands for Guava's RegularImmutableList under the name the app's hubs use: {@code e} is the empty list. */
public final class s1_2<E> extends i0_2<E> {
    public static final s1_2 e = new s1_2<>(ImmutableList.of());

    s1_2(ImmutableList<E> list) {
        super(list);
    }
}
