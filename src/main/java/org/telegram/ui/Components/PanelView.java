package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The panel under a message field (stickers and the like); {@link #panelAdapter} holds what it lists. */
public class PanelView extends FrameLayout {
    public PanelAdapter panelAdapter;

    public PanelView(Context context) {
        super(context);
    }
}
