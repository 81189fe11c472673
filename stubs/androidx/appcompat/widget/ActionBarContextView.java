package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stands for appcompat's ActionBarContextView (appcompat is not in the build), with what its
 * visibility animation's listener reaches: {@code f_3} the running visibility animation, {@code a}
 * shows the bar as the animation starts, {@code b} gives it the visibility the animation ends on.
 */
public class ActionBarContextView extends FrameLayout {
    public ViewPropertyAnimatorCompat f_3;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void a(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
