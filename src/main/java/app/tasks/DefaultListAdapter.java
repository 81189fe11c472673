package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a search list's own rows, shown while no query is typed. */
public abstract class DefaultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Obfuscated name of {@link #notifyDataSetChanged}. */
    public void f() {
        notifyDataSetChanged();
    }
}
