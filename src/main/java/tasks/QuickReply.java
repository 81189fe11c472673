package tasks;

import java.util.ArrayList;

/** A quick reply: a named set of messages sent at once; {@link #messageIds} are its messages' ids. */
public class QuickReply {
    public final int id;
    public final String name;
    public final ArrayList<Integer> messageIds = new ArrayList<>();

    public QuickReply(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** How many messages the reply sends. */
    public int getMessagesCount() {
        return messageIds.size();
    }
}
