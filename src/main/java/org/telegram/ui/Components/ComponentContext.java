package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A {@link RecyclerListView} under the name that sheets and cell factories use for the list they fill. */
public class ComponentContext extends RecyclerListView {

    public ComponentContext(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }
}
