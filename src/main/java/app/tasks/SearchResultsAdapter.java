/*
 * Keeps a search's results in one list whose size is the row count; reset empties the list and
 * tells the view to redraw every row.
 */
package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The adapter of a search's results. */
public abstract class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> results = new ArrayList<>();

    /** Drops the results. */
    public void reset() {
        results.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
