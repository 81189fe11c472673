package app.core;

import java.util.ArrayList;

import app.animation.EntryComparator;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * The account's chats and channels in two lists, kept in the order of {@link #comparator}
 * (DispatchTask kind 4 sorts them again and tells the screens).
 */
public class SortedListStore {
    public final int currentAccount;
    public final ArrayList<TLRPC.Chat> chats = new ArrayList<>();
    public final ArrayList<TLRPC.Chat> channels = new ArrayList<>();
    public final EntryComparator comparator = new EntryComparator();

    public SortedListStore(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Replaces each chat of the list by the account's current copy of it, so the sort sees its title now. */
    public void prepare(ArrayList<TLRPC.Chat> list) {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        for (int i = 0; i < list.size(); i++) {
            TLRPC.Chat current = controller.getChat(list.get(i).id);
            if (current != null) {
                list.set(i, current);
            }
        }
    }
}
