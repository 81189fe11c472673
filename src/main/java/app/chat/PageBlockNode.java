/*
 * Holds one page block with its counts, display flags and a key that identifies the node across
 * updates; AnimatedCounter compares that key to decide whether to animate.
 */
package app.chat;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;

public final class PageBlockNode {

    /**
     * Shared counter for the three-argument constructor: each call takes the current value and
     * increments it, so keys start at 1.
     */
    public static long nextKey = 1L;

    public TL_iv.PageBlock block;
    public final ArrayList tags = new ArrayList<>();
    public final ArrayList extras = new ArrayList<>();
    public AudioItem owner;
    public int blockCount;
    public int lineWidth;
    public int lineHeight;
    public boolean animated;
    public boolean highlighted;
    public boolean pinned;
    public boolean active;
    public boolean wrapped;
    public long timestamp;
    public boolean clipped;
    public boolean hidden;
    public boolean drawn;
    public boolean locked;
    /**
     * Fixed at construction. The four-argument constructor lets a caller reuse a key, so a rebuilt
     * node counts as the same one.
     */
    public final long key;
    public int childCount;
    public ArrayList rows;

    public PageBlockNode(TL_iv.PageBlock block, int blockCount, int childCount) {
        this(block, blockCount, childCount, nextKey++);
    }

    public PageBlockNode(TL_iv.PageBlock block, int blockCount, int childCount, long key) {
        this.block = block;
        this.blockCount = blockCount;
        this.childCount = childCount;
        this.key = key;
    }

    /**
     * Example: active true with blockCount 0 still returns false.
     */
    public final boolean isActive() {
        return blockCount > 0 && active;
    }

    public final boolean hasItems() {
        return blockCount > 0;
    }

    public final boolean hasChildren() {
        return childCount > 0;
    }

}
