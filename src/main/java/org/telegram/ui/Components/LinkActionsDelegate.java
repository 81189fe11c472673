package org.telegram.ui.Components;

import links.LinkAnchor;

import org.telegram.messenger.MessageItem;

/** Acts on a link of a message: opens it, or shows its menu at the touch point. */
public interface LinkActionsDelegate {
    void onLinkAction(MessageItem message, LinkAnchor anchor, float x, float y, boolean showMenu);
}
