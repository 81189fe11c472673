package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The panel under a message field (stickers and the like); {@link #panelAdapter} holds what it lists. */
public class PanelView extends FrameLayout {
    public PanelAdapter panelAdapter;

    /** Shows the panel from its start again, after a message was sent from it. */
    public void clear() {
        scrollTo(0, 0);
    }

    public PanelView(Context context) {
        super(context);
    }
}
