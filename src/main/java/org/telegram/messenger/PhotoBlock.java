package org.telegram.messenger;

import android.graphics.Rect;

import org.telegram.tgnet.tl.TL_iv;

/** A photo; its media is not loaded in this build, so its place shows a placeholder. */
public final class PhotoBlock extends MediaBlock {
    public final TL_iv.pageBlockPhoto photo;
    /** Whether it is the first block of the message. */
    public final boolean first;

    public PhotoBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockPhoto photo, boolean first) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.photo = photo;
        this.first = first;
    }
}
