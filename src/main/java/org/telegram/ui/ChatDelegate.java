package org.telegram.ui;

/** What a chat screen's callbacks hold: the screen ({@link #chatActivity}). */
public class ChatDelegate {
    public final ChatActivity chatActivity;

    public ChatDelegate(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
