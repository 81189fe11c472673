package app.tasks;

import tasks.QuickReply;

/** The {@link QuickReply} under the name the list's click handler uses; {@code getInputSet} is its messages' count. */
public class EmojiPackItem extends QuickReply {

    public EmojiPackItem(int id, String name) {
        super(id, name);
    }

    public int getInputSet() {
        return getMessagesCount();
    }
}
