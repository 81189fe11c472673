package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a {@link RecyclerListView}, as a sheet makes it for its list. */
public abstract class ComponentView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Brings the rows up to date with what the list should show; {@code animated} lets changed rows move. */
    public void update(boolean animated) {
        notifyDataSetChanged();
    }

    /** Whether the row of {@code holder} takes taps; every row does unless an adapter says otherwise. */
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return true;
    }
}
