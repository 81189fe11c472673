package org.telegram.messenger;

import android.graphics.Rect;

import org.telegram.tgnet.tl.TL_iv;

/** A collage of photos and videos; its media is not loaded in this build, so its place shows a placeholder. */
public final class CollageBlock extends MediaBlock {
    public final TL_iv.pageBlockCollage collage;
    /** Whether it is the first block of the message. */
    public final boolean first;

    public CollageBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockCollage collage, boolean first) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.collage = collage;
        this.first = first;
    }
}
