package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The list of a sheet's content. */
public class ContentListView extends RecyclerListView {

    public ContentListView(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }
}
