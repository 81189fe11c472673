package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;

/** A view of action bar items; {@link #presenting} while it opens a screen. */
public class ActionItemsView extends View {
    public boolean presenting;

    public ActionItemsView(Context context) {
        super(context);
    }
}
