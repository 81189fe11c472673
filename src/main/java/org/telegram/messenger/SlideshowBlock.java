package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import org.telegram.tgnet.tl.TL_iv;

/** A slideshow of photos and videos, shown one at a time: its first item, a video's thumbnail with a play mark. */
public final class SlideshowBlock extends MediaBlock {
    public final TL_iv.pageBlockSlideshow slideshow;
    /** Whether it is the first block of the message. */
    public final boolean first;
    /** The image of the item shown; null when the slideshow has no photo or video first. */
    public final ImageReceiver imageReceiver;
    private final Paint playPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path playPath = new Path();

    public SlideshowBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockSlideshow slideshow, boolean first) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.slideshow = slideshow;
        this.first = first;
        TL_iv.PageBlock item = slideshow.items.isEmpty() ? null : slideshow.items.get(0);
        int width = getContentWidth();
        if (item instanceof TL_iv.pageBlockPhoto) {
            imageReceiver = addImage(getPhotoLocation(((TL_iv.pageBlockPhoto) item).photo_id, width), width, placeholderHeight);
        } else if (item instanceof TL_iv.pageBlockVideo) {
            imageReceiver = addImage(getThumbLocation(((TL_iv.pageBlockVideo) item).video_id, width), width, placeholderHeight);
        } else {
            imageReceiver = null;
        }
    }

    @Override
    protected boolean drawMedia(Canvas canvas, RectF box) {
        if (imageReceiver == null) {
            return false;
        }
        imageReceiver.setImageCoords(box.left, box.top, box.width(), box.height());
        boolean drawn = imageReceiver.draw(canvas, null);
        if (slideshow.items.get(0) instanceof TL_iv.pageBlockVideo) {
            VideoBlock.drawPlayMark(canvas, box.centerX(), box.centerY(), playPaint, playPath);
        }
        return drawn;
    }
}
