package app.imagekeys;

import android.view.View;

/** The view that bubbles take their background from. */
public class DrawableHost {
    public final View view;

    public DrawableHost(View view) {
        this.view = view;
    }
}
