package org.telegram.ui;

import app.animation.MultiTypeAdapter;

/**
 * What the chat screen of a search page asks of the screen that hosts it, by kind; 11: a chat of
 * the hashtag search pager ({@link MultiTypeAdapter} 2) closes the hashtag search of its host chat.
 */
public final class ChatActionCallback implements Runnable {
    public final Object target;
    public final int kind;

    public ChatActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((ChatActivity) ((MultiTypeAdapter) target).host).finishFragment();
                break;
        }
    }
}
