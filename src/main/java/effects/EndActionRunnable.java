package effects;

import app.gift.MultiTextWatcher;

import chats.SearchPanelView;

/** The end of an animation; {@code kind} says what follows it for {@code owner}. */
public final class EndActionRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public EndActionRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                // A search panel's clear button has faded out: it leaves the layout.
                SearchPanelView panel = (SearchPanelView) ((MultiTextWatcher) owner).target;
                if (!panel.clearButtonVisible) {
                    panel.clearButton.setVisibility(android.view.View.GONE);
                }
                return;
            }
            default:
                return;
        }
    }
}
