package b5;

import com.google.common.base.Preconditions;

/** Twin of Guava's Preconditions: {@code d} is checkArgument with one long argument of the message. */
public final class b_2 {
    private b_2() {
    }

    public static void d(long value, String template, boolean expression) {
        Preconditions.checkArgument(expression, template, value);
    }
}
