package app.tasks;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

import chats.ChatsSearchFragment;

/** A search field with its results, in a search screen ({@link #parentFragment}). */
public abstract class SearchPanel extends FrameLayout {
    public final ChatsSearchFragment parentFragment;
    public final EditText searchField;
    public final SearchTask searchTask = new SearchTask(this);
    public final SearchResultsAdapter resultsAdapter;
    /** What the last search found; null while there is none. */
    public Object searchResult;
    /** Whether a search is waiting or under way. */
    public boolean searching;

    public SearchPanel(Context context, ChatsSearchFragment parentFragment, SearchResultsAdapter resultsAdapter) {
        super(context);
        this.parentFragment = parentFragment;
        this.resultsAdapter = resultsAdapter;
        searchField = new EditText(context);
        addView(searchField);
    }

    /** The screen's empty view shows progress while a search is under way. */
    public void updateSearchState() {
        if (parentFragment.emptyView != null) {
            parentFragment.emptyView.showProgress(searching, true);
        }
    }

    /** Searches for {@code query}; the results go to {@link #resultsAdapter}. */
    public abstract void search(String query);
}
