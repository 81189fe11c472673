/*
 * A list adapter whose row count is set only through update; each row is an empty ChatCell, and
 * binding leaves it unchanged.
 */
package chatlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The rows of a chat list: {@link #update(int)} sets how many there are. */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int count;

    public void update(int count) {
        this.count = count;
        // Every row is redrawn, since no finer change is reported.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new ChatCell(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
