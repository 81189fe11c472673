package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Search results of messages: those of the account (local, paged by {@link #localOffset}) and
 * those the server finds (global), each for the query it last ran with.
 */
public abstract class MessagesSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseFragment fragment;
    public String query;
    public String lastLocalQuery;
    public String lastGlobalQuery;
    public boolean localSearching;
    public boolean globalSearching;
    public final ArrayList<Object> localResults = new ArrayList<>();
    public final ArrayList<Object> globalResults = new ArrayList<>();
    public int localOffset;
    public boolean localEndReached;
    public boolean globalEndReached;
    public final SearchDelayRunnable localSearchRunnable = new SearchDelayRunnable(this, false);
    public final SearchDelayRunnable globalSearchRunnable = new SearchDelayRunnable(this, true);

    public MessagesSearchAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the results as they are now. */
    public void updateSearch() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return localResults.size() + globalResults.size();
    }

    /** Searches for {@link #query}: on the server when {@code global}, else among the account's messages. */
    public abstract void runSearch(boolean global);
}
