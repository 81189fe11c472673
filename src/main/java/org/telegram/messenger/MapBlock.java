package org.telegram.messenger;

import android.graphics.Rect;

import org.telegram.tgnet.tl.TL_iv;

/** A map; it is not loaded in this build, so its place shows a placeholder. */
public final class MapBlock extends MediaBlock {
    public final TL_iv.pageBlockMap map;

    public MapBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockMap map) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.map = map;
    }
}
