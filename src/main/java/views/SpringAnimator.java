package views;

import android.view.View;

/** A spring animation of a view's visibility; a view that springs out is set GONE at the end. */
public class SpringAnimator {
    public final View targetView;

    public SpringAnimator(View targetView) {
        this.targetView = targetView;
    }
}
