package util;

import com.google.common.base.Objects;

/** Guava's Objects under the name ML Kit's telemetry messages use. */
public final class Equality {
    private Equality() {
    }

    /** Whether both are null or {@code a.equals(b)}. */
    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
