package org.telegram.ui;

import android.os.Bundle;
import android.view.View;

import links.LinkAnchor;

import org.telegram.messenger.MessageItem;
import org.telegram.ui.Components.LinkActionsDelegate;

/** {@link ChatActivity} where its links are acted on. */
public class ChatScreen extends ChatActivity {
    public ChatScreen(Bundle args) {
        super(args);
    }

    /** The cell of message id, as {@link #findCell}. */
    public View findMessageCell(int id, boolean checkVisible) {
        return findCell(id, checkVisible);
    }

    /**
     * Hands a pressed link of message to delegate at x, y of cell: its menu when showMenu, else the
     * link itself.
     */
    public void openLinkMenu(View cell, MessageItem message, LinkActionsDelegate delegate, View view, float x, float y,
                             LinkAnchor anchor, boolean longPress, boolean showMenu, boolean fromMenu, boolean fromPreview) {
        delegate.onLinkAction(message, anchor, x, y, showMenu);
    }
}
