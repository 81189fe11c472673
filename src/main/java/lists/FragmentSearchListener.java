package lists;

import app.gift.SearchListener;

/** Hands a search field's query to the list screen {@link #fragment}. */
public class FragmentSearchListener implements SearchListener {
    public final SearchableListFragment fragment;

    public FragmentSearchListener(SearchableListFragment fragment) {
        this.fragment = fragment;
    }
}
