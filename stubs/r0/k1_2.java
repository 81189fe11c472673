package r0;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Twin of androidx.core's WindowInsetsCompat under the name the app's insets listeners use:
 * {@code b} is CONSUMED, {@code g} toWindowInsets, {@code a} its inner part, {@code a()} and
 * {@code d()} the system window's bottom and top insets.
 */
public class k1_2 extends WindowInsetsCompat {
    public static final k1_2 b = new k1_2(WindowInsetsCompat.CONSUMED);

    public k1_2(WindowInsetsCompat insets) {
        super(insets);
    }

    public WindowInsets g() {
        return toWindowInsets();
    }

    /** getSystemWindowInsetBottom under its obfuscated name. */
    public int a() {
        return getSystemWindowInsetBottom();
    }

    /** getSystemWindowInsetTop under its obfuscated name. */
    public int d() {
        return getSystemWindowInsetTop();
    }

    /** The insets' inner part under its obfuscated name: {@code a.f(typeMask)} is getInsets(typeMask). */
    public final Impl a = new Impl();

    /** WindowInsetsCompat's inner part: {@code f} is getInsets. */
    public final class Impl {
        public i0.b_2 f(int typeMask) {
            return new i0.b_2(getInsets(typeMask));
        }
    }
}
