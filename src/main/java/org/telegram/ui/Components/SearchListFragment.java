package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen with a list whose own rows ({@link #defaultAdapter}) a search swaps for results. */
public abstract class SearchListFragment extends BaseFragment {
    public ComponentContext listView;
    public ComponentView defaultAdapter;
    public View emptyView;

    /** Searches for {@code query}; an empty one brings the list's own rows back. */
    public abstract void search(String query);

    public void scrollToPosition(int position) {
        if (listView != null) {
            listView.scrollToPosition(position);
        }
    }
}
