package org.telegram.ui.ActionBar;

import android.view.View;
import android.view.ViewGroup;

/**
 * The picture of a sheet laid over the screen while the sheet is put away ({@link #getView} is
 * the sheet's view); {@link #release} takes the picture away.
 */
public class SheetOverlay {
    /** A sheet's view that can draw from the overlay's picture instead of itself. */
    public interface OverlayView {
        void setDrawingFromOverlay(boolean fromOverlay);
    }

    public final OverlayView view;
    public final View overlay;

    public SheetOverlay(OverlayView view, View overlay) {
        this.view = view;
        this.overlay = overlay;
    }

    public OverlayView getView() {
        return view;
    }

    public void release() {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
