package search;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen to search for and pick a peer; the one who opened it closes it once the pick is used. */
public abstract class SearchScreen extends BaseFragment {
    /** The peers (users and chats) the last search found, in the order shown. */
    public final ArrayList<Object> searchResults = new ArrayList<>();
    /** The row of {@link #searchResults} picked; -1 for none. */
    public int selectedIndex = -1;

    /** Builds the rows again; {@code animated}: rows that changed move; {@code notify}: the list is told. */
    public abstract void updateRows(boolean animated, boolean notify);
}
