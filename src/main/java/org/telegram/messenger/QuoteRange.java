package org.telegram.messenger;

/**
 * The blocks from startBlock to endBlock (inclusive) of a rich message that one quote holds; its
 * background starts at left, nested depth levels deep, with extra padding at top and bottom.
 */
public final class QuoteRange {
    public final int startBlock;
    public final int endBlock;
    public final int left;
    public final int depth;
    public final int topPadding;
    public final int bottomPadding;

    public QuoteRange(int startBlock, int endBlock, int left, int depth, int topPadding, int bottomPadding) {
        this.startBlock = startBlock;
        this.endBlock = endBlock;
        this.left = left;
        this.depth = depth;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }
}
