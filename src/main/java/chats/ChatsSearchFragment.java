package chats;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.SearchEmptyView;

/**
 * A screen that searches chats: among the account's own (local) and, for longer queries with a
 * search bot set, on the server (global). Both run a while after the last change of the query.
 */
public abstract class ChatsSearchFragment extends BaseFragment {
    public String searchQuery;
    /** While true, changes of the query start no search. */
    public boolean searchDisabled;
    /** The queries the last local and global searches ran for. */
    public String lastLocalQuery;
    public String lastGlobalQuery;
    public boolean localSearching;
    public boolean globalSearching;
    public final SearchRunnable localSearchRunnable = new SearchRunnable(this, false);
    public final SearchRunnable globalSearchRunnable = new SearchRunnable(this, true);
    public SearchEmptyView emptyView;

    /** Forgets the results of the last local search. */
    public void resetLocalSearch() {
        lastLocalQuery = null;
    }

    /** Forgets the results of the last global search. */
    public void resetGlobalSearch() {
        lastGlobalQuery = null;
    }

    /** Searches for {@link #searchQuery}: the server's chats when {@code global}, else the account's. */
    public abstract void runSearch(boolean global);
}
