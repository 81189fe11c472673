package app.panels;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A panel with an empty view that is GONE once it fades out. */
public class EmptyPanel extends FrameLayout {
    /** The view shown while there is nothing. */
    public View emptyView;

    public EmptyPanel(Context context) {
        super(context);
    }
}
