package r0;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Twin of androidx.core's WindowInsetsCompat under the name the app's insets listeners use:
 * {@code b} is CONSUMED, {@code g} toWindowInsets.
 */
public class k1_2 extends WindowInsetsCompat {
    public static final k1_2 b = new k1_2(WindowInsetsCompat.CONSUMED);

    public k1_2(WindowInsetsCompat insets) {
        super(insets);
    }

    public WindowInsets g() {
        return toWindowInsets();
    }
}
