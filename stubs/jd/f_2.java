package jd;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Twin of the Kotlin collection helper the credential request is built with: l is toList. */
public final class f_2 {
    private f_2() {
    }

    public static <E> List<E> l(Collection<? extends E> elements) {
        return CollectionsKt.toList(elements);
    }
}
