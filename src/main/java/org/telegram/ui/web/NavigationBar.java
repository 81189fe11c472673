package org.telegram.ui.web;

import android.content.Context;
import android.widget.FrameLayout;

/** A browser page's bottom bar, shown in full while {@link #expanded}. */
public class NavigationBar extends FrameLayout {
    public boolean expanded = true;

    public NavigationBar(Context context) {
        super(context);
    }

    /** Slides the bar down out of sight. */
    public void collapse() {
        expanded = false;
        animate().translationY(getHeight()).setDuration(200L).start();
    }
}
