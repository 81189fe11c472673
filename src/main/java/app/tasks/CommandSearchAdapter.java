/*
 * Feeds a RecyclerView one plain text row per command in results, so the row count is the size of
 * results; after results change, f must be called for the list to redraw.
 */
package app.tasks;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

/** The commands that match the query of {@link #parent}'s field, one row each ("/name – description"). */
public class CommandSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CommandSearchView parent;
    public final ArrayList<CommandItem> results = new ArrayList<>();
    public String query;

    public CommandSearchAdapter(CommandSearchView parent) {
        this.parent = parent;
    }

    /** Obfuscated name of {@link #notifyDataSetChanged}. */
    public void f() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TextView view = new TextView(viewGroup.getContext());
        // Every row is a fresh padded TextView and binding only sets its text, so any holder fits
        // any position.
        view.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A command with no description shows as just "/name"; with one, name start and
        // description Begin read "/start – Begin".
        CommandItem item = results.get(position);
        ((TextView) holder.itemView).setText("/" + item.name + (item.description != null ? " – " + item.description : ""));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
