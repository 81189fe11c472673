package app.tasks;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.SwapListLayout;

/** A list of a chat's own rows that a typed query swaps for the matching bot commands. */
public class CommandSearchView extends SwapListLayout {
    public final CommandSearchAdapter searchAdapter;

    public CommandSearchView(Context context, DefaultListAdapter defaultAdapter, ThemeDelegate resourcesProvider) {
        super(context, defaultAdapter, resourcesProvider);
        searchAdapter = new CommandSearchAdapter(this);
    }
}
