/*
 * Tracks whether a panel's container is expanded; collapsing clears the flag and asks the
 * container for a new layout.
 */
package app.panels;

import android.view.View;

/** Expands and collapses a panel's container. */
public class PanelController {
    public final View containerView;
    public boolean expanded;

    public PanelController(View containerView) {
        this.containerView = containerView;
    }

    public void collapse() {
        // Repeat calls while collapsed request no layout.
        if (expanded) {
            expanded = false;
            containerView.requestLayout();
        }
    }
}
