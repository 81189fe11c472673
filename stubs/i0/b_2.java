package i0;

import androidx.core.graphics.Insets;

/**
 * Twin of androidx.core's Insets under the name the wallet's sheet code uses: {@code a}, {@code b},
 * {@code c}, {@code d} are left, top, right and bottom; {@code e} is NONE.
 */
public final class b_2 {
    public static final b_2 e = new b_2(Insets.NONE);

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public b_2(Insets insets) {
        a = insets.left;
        b = insets.top;
        c = insets.right;
        d = insets.bottom;
    }
}
