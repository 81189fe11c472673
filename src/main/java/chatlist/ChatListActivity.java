package chatlist;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.ComponentContext;

/** A list of chats with a badge of how many of the limit are used; rows follow the chats. */
public class ChatListActivity {
    public final ArrayList<TLRPC.Chat> chats = new ArrayList<>();
    public final ComponentContext listView;
    public final ChatListAdapter listAdapter = new ChatListAdapter();
    public final BadgeView badgeView;
    public final ChatLimits limits = new ChatLimits();
    public boolean loading = true;
    public int rowCount;
    /** The row to keep in place when the rows change; -1 for none. */
    public int scrollRow = -1;

    public ChatListActivity(ComponentContext listView, BadgeView badgeView) {
        this.listView = listView;
        this.badgeView = badgeView;
    }

    /** Counts the rows again: one per chat. */
    public void updateRows() {
        rowCount = chats.size();
        listAdapter.update(rowCount);
    }
}
