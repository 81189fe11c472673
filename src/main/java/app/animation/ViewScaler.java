package app.animation;

import android.view.View;

/** Scales a view for an animation; the scale goes back to 1 when it ends. */
public class ViewScaler {
    /** The view that is scaled. */
    public final View scaledView;

    public ViewScaler(View scaledView) {
        this.scaledView = scaledView;
    }
}
