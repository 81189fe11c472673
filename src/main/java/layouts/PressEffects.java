package layouts;

import android.view.View;

import views.ViewPressEffect;

/** {@link ViewPressEffect} under the names that the wallet home uses. */
public class PressEffects extends ViewPressEffect {

    public static void addPressScale(View view, float scale, float tension) {
        apply(view, scale, tension);
    }

    public static void addBounce(View view) {
        apply(view);
    }
}
