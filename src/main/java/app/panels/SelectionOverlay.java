package app.panels;

import android.content.Context;
import android.view.View;

/** The overlay that marks a list's selection; it follows the list as it scrolls. */
public class SelectionOverlay extends View {

    public SelectionOverlay(Context context) {
        super(context);
    }

    /** Redraws the marks for the rows' new positions. */
    public void update(boolean animated) {
        invalidate();
    }
}
