package common;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/** Guava's index preconditions under the name the app's copy of ImmutableList uses. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** Throws IndexOutOfBoundsException unless {@code 0 <= start <= end <= size}. */
    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /** The message of a position {@code index} that lies outside {@code 0..size}, worded as Guava's. */
    public static String positionIndexMessage(int index, int size, String desc) {
        return index < 0
                ? Strings.lenientFormat("%s (%s) must not be negative", desc, index)
                : Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
}
