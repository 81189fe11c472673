package b8;

import androidx.core.math.MathUtils;

/** Twin of androidx.core's MathUtils: {@code b} is clamp. */
public final class f6_2 {
    private f6_2() {
    }

    public static int b(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
