package app.imagekeys;

import android.view.View;

/** Scrolls {@link #view} by a distance later (DispatchTask kind 12). */
public class ScrollHelper {
    public final View view;

    public ScrollHelper(View view) {
        this.view = view;
    }
}
