package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A panel with one action view that comes back once a view laid over it has gone. */
public class ActionPanel extends FrameLayout {
    public View actionView;

    public ActionPanel(Context context) {
        super(context);
    }
}
