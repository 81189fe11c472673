package app.callbacks;

import android.view.View;

/** A panel with an overlay view over its content. */
public class OverlayPanel {
    /** The view laid over the panel's content. */
    public View overlayView;
}
