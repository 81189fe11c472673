package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/** The row of icons at the end of an {@link ActionBar}. */
public class ActionBarMenu extends LinearLayout {

    public ActionBarMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Adds an icon of {@code iconResId} with the given id; its click listener is the caller's to set. */
    public ActionBarMenuItem addItem(int id, int iconResId) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), id, iconResId);
        addView(item, new LayoutParams(AndroidUtilities.dp(48), LayoutParams.MATCH_PARENT));
        return item;
    }
}
