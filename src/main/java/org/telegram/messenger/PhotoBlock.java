package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import org.telegram.tgnet.tl.TL_iv;

/** A photo of the message, read from the server and drawn in the block's box. */
public final class PhotoBlock extends MediaBlock {
    public final TL_iv.pageBlockPhoto photo;
    /** Whether it is the first block of the message. */
    public final boolean first;
    public final ImageReceiver imageReceiver;

    public PhotoBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockPhoto photo, boolean first) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.photo = photo;
        this.first = first;
        int width = getContentWidth();
        imageReceiver = addImage(getPhotoLocation(photo.photo_id, width), width, placeholderHeight);
    }

    @Override
    protected boolean drawMedia(Canvas canvas, RectF box) {
        imageReceiver.setImageCoords(box.left, box.top, box.width(), box.height());
        return imageReceiver.draw(canvas, null);
    }
}
