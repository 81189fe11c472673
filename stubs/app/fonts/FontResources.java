package app.fonts;

import android.util.TypedValue;

/** androidx.core ResourcesCompat's per-thread TypedValue for font lookups, under the name the code reads it by. */
public final class FontResources {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private FontResources() {
    }
}
