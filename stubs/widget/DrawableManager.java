package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for AppCompat's drawable manager (AppCompat is not in the build): one shared
 * instance whose loader loads drawables by resource id through androidx.core.
 */
public final class DrawableManager {
    private static DrawableManager instance;

    public final Loader loader = new Loader();

    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public static final class Loader {
        /** The drawable of {@code resId}; with {@code failIfNotKnown} an unknown id throws Resources.NotFoundException. */
        public Drawable getDrawable(int resId, Context context, boolean failIfNotKnown) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
