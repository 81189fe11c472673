package lists;

import org.telegram.ui.Components.ItemListFragment;

/** A list screen whose rows are narrowed to {@link #searchQuery}; its fillItems reads the query. */
public abstract class SearchableListFragment extends ItemListFragment {
    /** The query the rows are narrowed to; empty or null shows them all. */
    public String searchQuery;

    /**
     * Fills the rows again for the current query. Nothing happens before the list exists or while
     * {@code update} is false; {@code animated} animates the changed rows.
     */
    public void updateRows(boolean update, boolean animated) {
        if (update && listView != null) {
            listView.adapter.update(animated);
        }
    }
}
