package org.telegram.ui;

/** Actions of a chat screen, by kind. 8: the link of the tip shown once the feature was turned on turns it off again. */
public final class ChatRunnable implements Runnable {
    public final ChatDelegate delegate;
    public final int kind;

    public ChatRunnable(ChatDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            delegate.chatActivity.getMessagesController().setFeatureEnabled(false);
        }
    }
}
