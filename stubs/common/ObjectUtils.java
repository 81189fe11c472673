package common;

import com.google.common.base.Objects;

/** Guava's Objects under the name the app's copy of ImmutableList uses. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Whether both are null or {@code a.equals(b)}. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
