package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout with a panel over its content ({@link #panelView}) that goes away once it has faded out. */
public class PanelLayout extends FrameLayout {
    public View panelView;

    public PanelLayout(Context context) {
        super(context);
    }
}
