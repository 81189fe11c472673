package org.telegram.ui;

/** Hears the name typed for a quick reply, for the chat screen of that reply ({@link #chatActivity}). */
public class QuickReplyNameCallback {
    public final ChatActivity chatActivity;

    public QuickReplyNameCallback(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
