package app.panels;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a panel's paged items. */
public abstract class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Loads the next page of items. */
    public abstract void loadMore();
}
