package org.telegram.messenger;

import android.graphics.Rect;

import org.telegram.tgnet.tl.TL_iv;

/** A video; its media is not loaded in this build, so its place shows a placeholder. */
public final class VideoBlock extends MediaBlock {
    public final TL_iv.pageBlockVideo video;
    /** Whether it is the first block of the message. */
    public final boolean first;

    public VideoBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockVideo video, boolean first) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.video = video;
        this.first = first;
    }
}
