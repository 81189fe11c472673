package util;

import java.util.List;

/** Reads lists from their end. */
public final class Lists {
    private Lists() {
    }

    /** The element {@code index} places from the end: 1 is the last. */
    public static Object fromEnd(int index, List<?> list) {
        return list.get(list.size() - index);
    }
}
