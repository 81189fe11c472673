package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A {@link RecyclerListView} under the name that sheets and cell factories use for the list they fill. */
public class ComponentContext extends RecyclerListView {
    /** Whether rows that come in animate; off while the adapter is swapped. */
    public boolean layoutAnimationEnabled = true;
    /** The delay step, in ms, between the rows that come in one after another. */
    public int layoutAnimationOffset;

    public ComponentContext(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }
}
