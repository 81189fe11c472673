package org.telegram.messenger;

import android.graphics.Rect;

import org.telegram.tgnet.tl.TL_iv;

/** A slideshow of photos and videos; its media is not loaded in this build, so its place shows a placeholder. */
public final class SlideshowBlock extends MediaBlock {
    public final TL_iv.pageBlockSlideshow slideshow;
    /** Whether it is the first block of the message. */
    public final boolean first;

    public SlideshowBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockSlideshow slideshow, boolean first) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.slideshow = slideshow;
        this.first = first;
    }
}
