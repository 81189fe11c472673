package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A section that shows an {@link ActionPanel}. */
public class PanelSection extends FrameLayout {
    public ActionPanel panel;

    public PanelSection(Context context) {
        super(context);
    }
}
