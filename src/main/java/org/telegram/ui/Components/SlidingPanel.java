package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A panel that slides up and down. */
public class SlidingPanel extends FrameLayout {
    public SlidingPanel(Context context) {
        super(context);
    }
}
