package app.views;

import android.view.View;

/** An animated action on a panel. */
public class PanelAction {
    /** The panel acted on. */
    public final View panel;

    public PanelAction(View panel) {
        this.panel = panel;
    }
}
