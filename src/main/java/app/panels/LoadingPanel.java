package app.panels;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A panel with a loading indicator that is GONE once it fades out. */
public class LoadingPanel extends FrameLayout {
    /** The loading indicator. */
    public View loadingView;

    public LoadingPanel(Context context) {
        super(context);
    }
}
