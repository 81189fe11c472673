package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

/** Users found for a query (without its leading "@"), a while after its last change. */
public abstract class UserSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String query;
    public final ArrayList<Object> results = new ArrayList<>();
    /** The search waiting to run, if any. */
    public Runnable searchRunnable;
    /** While paused or disabled, changes of the query start no search. */
    public boolean paused;
    public boolean searchDisabled;

    /** Drops the search waiting to run. */
    public void cancelSearch() {
        if (searchRunnable != null) {
            AndroidUtilities.cancelRunOnUIThread(searchRunnable);
            searchRunnable = null;
        }
    }

    /** Shows the results as they are now. */
    public void updateRows() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /** Searches users for {@code query}; what is found goes into {@link #results}. */
    public abstract void search(String query);
}
