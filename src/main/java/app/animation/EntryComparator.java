package app.animation;

import java.util.Comparator;

import org.telegram.tgnet.TLRPC;

/** Orders chats by title, ignoring case; chats without a title last. */
public class EntryComparator implements Comparator<TLRPC.Chat> {
    @Override
    public int compare(TLRPC.Chat a, TLRPC.Chat b) {
        if (a.title == null || b.title == null) {
            return a.title == null ? (b.title == null ? 0 : 1) : -1;
        }
        return a.title.compareToIgnoreCase(b.title);
    }
}
