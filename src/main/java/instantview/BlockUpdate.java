package instantview;

import org.telegram.tgnet.tl.TL_iv;

/** A change of one page block: the new block and where in its text the change applies. */
public final class BlockUpdate {
    public final TL_iv.PageBlock block;
    public final int index;
    public final int offset;
    public final boolean searchRight;
    public final boolean wholeLine;

    public BlockUpdate(TL_iv.PageBlock block, int index, int offset, boolean searchRight, boolean wholeLine) {
        this.block = block;
        this.index = index;
        this.offset = offset;
        this.searchRight = searchRight;
        this.wholeLine = wholeLine;
    }
}
