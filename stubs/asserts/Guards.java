package asserts;

import androidx.media3.common.util.Assertions;

/** Media3's Assertions under the name the code uses. */
public final class Guards {
    private Guards() {
    }

    /** Throws IllegalArgumentException when {@code expression} is false. */
    public static void require(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
