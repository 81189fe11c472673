package j9;

import com.google.common.collect.ImmutableList;

/** Stands for Guava's ImmutableList.Builder under the name the app's hubs use: {@code c} is add, {@code f} is build. */
public final class f0_2<E> {
    private final ImmutableList.Builder<E> builder = ImmutableList.builder();

    public f0_2<E> c(E element) {
        builder.add(element);
        return this;
    }

    public s1_2<E> f() {
        return new s1_2<>(builder.build());
    }
}
