package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A list that loads more rows as it is scrolled to its end. */
public class ScrollableListView extends RecyclerListView {

    public ScrollableListView(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }
}
