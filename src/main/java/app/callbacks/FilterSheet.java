package app.callbacks;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.UniversalAdapter;
import org.telegram.ui.Components.UniversalRecyclerView;

/**
 * A sheet with a list that a typed query filters: the query goes where {@code fillItems} reads it,
 * then {@link #adapter} fills the rows again.
 */
public class FilterSheet extends FrameLayout {
    public final UniversalRecyclerView listView;
    public final UniversalAdapter adapter;

    public FilterSheet(Context context, int currentAccount, int classGuid, s10 fillItems, ThemeDelegate resourcesProvider) {
        super(context);
        listView = new UniversalRecyclerView(context, currentAccount, classGuid, true, fillItems, null, null, resourcesProvider);
        adapter = listView.adapter;
        addView(listView);
    }
}
