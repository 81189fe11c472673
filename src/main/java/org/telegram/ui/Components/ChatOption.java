package org.telegram.ui.Components;

/** An option of a chat's options sheet: its text and what picking it does. */
public class ChatOption {
    public final CharSequence text;
    public final Runnable action;

    public ChatOption(CharSequence text, Runnable action) {
        this.text = text;
        this.action = action;
    }
}
