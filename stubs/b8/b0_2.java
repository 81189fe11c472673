package b8;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection builders under their renamed names: {@code a} is listOf(element). */
public final class b0_2 {
    private b0_2() {
    }

    public static <T> List<T> a(T element) {
        return CollectionsKt.listOf(element);
    }
}
