package app.util;

/** Guava's Preconditions under the name the frame telemetry uses. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws NullPointerException when {@code value} is null, else returns it. */
    public static <T> T checkNotNull(T value) {
        return com.google.common.base.Preconditions.checkNotNull(value);
    }
}
