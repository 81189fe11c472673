package org.telegram.ui;

import org.telegram.tgnet.tl.TL_iv;

/** Kinds of rich message blocks. */
public final class BlockUtils {
    private BlockUtils() {
    }

    /** Whether the block is a heading of any level. */
    public static boolean isHeading(TL_iv.PageBlock block) {
        return block instanceof TL_iv.pageBlockHeading1 || block instanceof TL_iv.pageBlockHeading2
                || block instanceof TL_iv.pageBlockHeading3 || block instanceof TL_iv.pageBlockHeading4
                || block instanceof TL_iv.pageBlockHeading5 || block instanceof TL_iv.pageBlockHeading6;
    }
}
