package app.helpers;

import app.chat.PageBlockNode;

/** Counts of a page's block nodes. */
public final class BlockCounter {
    private BlockCounter() {
    }

    /** The number of blocks that {@code node} holds; 0 for no node. */
    public static int count(PageBlockNode node) {
        return node != null ? node.blockCount : 0;
    }
}
