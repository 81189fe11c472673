package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that a screen shows over its content for a while and then takes away. */
public class TargetView extends FrameLayout {
    public TargetView(Context context) {
        super(context);
    }
}
