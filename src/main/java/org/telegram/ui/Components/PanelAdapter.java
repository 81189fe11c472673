package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of the list in a message field's panel; with no items the panel can't expand. */
public abstract class PanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
