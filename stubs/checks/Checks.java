package checks;

import com.google.android.gms.common.internal.Preconditions;

/** Twin of Play Services' Preconditions under the names and argument orders the merged code uses. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /**
     * Condition comes second here, unlike Play Services' checkState, which takes it first; the
     * call swaps them back.
     */
    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static void checkArgument(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static String checkNotEmpty(String string, Object message) {
        return Preconditions.checkNotEmpty(string, message);
    }
}
