package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A page that shows an {@link ActionPanel}. */
public class PanelPage extends FrameLayout {
    public ActionPanel panel;

    public PanelPage(Context context) {
        super(context);
    }
}
