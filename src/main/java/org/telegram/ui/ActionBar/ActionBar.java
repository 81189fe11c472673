package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/** The bar at the top of a screen. */
public class ActionBar extends FrameLayout {
    private boolean addToContainer = true;

    public ActionBar(Context context) {
        super(context);
    }

    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(56);
    }

    /** Whether the host puts this bar above the screen's view; a screen that draws its own top turns it off. */
    public void setAddToContainer(boolean value) {
        addToContainer = value;
    }

    public boolean shouldAddToContainer() {
        return addToContainer;
    }
}
