package org.telegram.messenger;

/** A dialog as a list shows it: its id, and its newest message when loaded. */
public class DialogEntry {
    public final long id;
    public MessageObject lastMessage;

    public DialogEntry(long id) {
        this.id = id;
    }
}
