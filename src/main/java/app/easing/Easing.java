package app.easing;

import android.animation.TimeInterpolator;

/** The curves of {@link org.telegram.ui.Components.Easing} under the name the floating buttons import. */
public final class Easing {
    public static final TimeInterpolator DEFAULT = org.telegram.ui.Components.Easing.DEFAULT;

    private Easing() {
    }
}
