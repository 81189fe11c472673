package listutil;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Stands for the collections helper that copies an iterable into an immutable list. */
public final class ListCopies {
    private ListCopies() {
    }

    public static List<Object> copyOf(Iterable<?> items) {
        return ImmutableList.<Object>copyOf(items);
    }
}
