package app.util;

import com.google.common.base.Objects;

/** Guava's Objects under the name CacheKey uses. */
public class EqualityUtils {
    protected EqualityUtils() {
    }

    /** Whether both are null or {@code a.equals(b)}. */
    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
