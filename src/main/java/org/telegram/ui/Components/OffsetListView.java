package org.telegram.ui.Components;

import android.content.Context;

import app.lists.ListOffsetTracker;

/** A list host that draws from its list's first row down. */
public class OffsetListView extends ListOffsetTracker {

    public OffsetListView(Context context) {
        super(context);
    }

    @Override
    public void updateLayout() {
        invalidate();
    }
}
