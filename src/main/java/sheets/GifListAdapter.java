package sheets;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

/**
 * The adapter of a grid of GIFs or stickers: its items by position, or, for a grid of documents,
 * the documents, the ids of those not loaded yet, and the inline results the documents came with.
 */
public abstract class GifListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<TLRPC.Document> documents = new ArrayList<>();
    public final ArrayList<Long> documentIds = new ArrayList<>();
    /** The inline results by the id of their document. */
    public final HashMap<Long, TLRPC.BotInlineResult> inlineResults = new HashMap<>();

    /** The item at {@code position}: an inline result or a document; null outside the list. */
    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
