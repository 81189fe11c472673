package app.animation;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RecyclerListView;

/** A list that swaps between adapters (its own rows and search results). */
public class AdapterListView extends RecyclerListView {

    public AdapterListView(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }
}
