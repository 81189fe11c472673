package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;

/** The layer an opened menu is shown in, over its host. */
public class MenuOverlay extends FrameLayout {
    public MenuOverlay(Context context) {
        super(context);
    }
}
