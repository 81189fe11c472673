package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The list of a sheet's content. */
public class ContentListView extends RecyclerListView {

    public ContentListView(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    /** Brings what depends on the laid-out rows up to date: the empty view shows while there are none. */
    public void updateLayout() {
        updateEmptyView();
    }
}
