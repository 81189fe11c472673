/*
 * A plain LinearLayout, horizontal by default, with only a context constructor.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of tabs. */
public class TabLayout extends LinearLayout {
    public TabLayout(Context context) {
        super(context);
    }
}
