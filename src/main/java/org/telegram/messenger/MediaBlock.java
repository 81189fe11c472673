package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

/**
 * A media block: its media fills a rounded box as wide as the message and {@link #placeholderHeight}
 * high. A faint box keeps the place while there is no media to draw (not read yet, or none).
 * The block's images are {@link ImageReceiver}s bound to the view the block is drawn in.
 */
public abstract class MediaBlock extends BaseMessageCell {
    public final int placeholderHeight;
    /** The images the block draws. */
    protected final ArrayList<ImageReceiver> images = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    protected MediaBlock(RichMessageLayout layout, Rect padding, int availableWidth, int placeholderHeight) {
        super(layout, padding, availableWidth);
        this.placeholderHeight = placeholderHeight;
    }

    /** The height of a picture placeholder: 9/16 of the width between the indents. */
    static int pictureHeight(Rect padding, int availableWidth) {
        return Math.max(1, availableWidth - padding.left - padding.right) * 9 / 16;
    }

    /**
     * A new image of the block, read from {@code location} (nothing when null) at about
     * {@code width} x {@code height} pixels.
     */
    protected ImageReceiver addImage(ImageLocation location, int width, int height) {
        ImageReceiver image = new ImageReceiver(attachedView);
        image.setCurrentAccount(pageLayout.accountId);
        image.setRoundRadius(AndroidUtilities.dp(6));
        String filter = (int) (width / AndroidUtilities.density) + "_" + (int) (height / AndroidUtilities.density);
        image.setImage(location, filter, null, null, pageLayout.messageObject, 1);
        images.add(image);
        return image;
    }

    /** The location of the message's photo {@code photoId} in its size closest to {@code side} pixels. */
    protected ImageLocation getPhotoLocation(long photoId, int side) {
        TLRPC.Photo photo = pageLayout.findPhoto(photoId);
        if (photo == null) {
            return null;
        }
        return ImageLocation.getForPhoto(FileLoader.getClosestPhotoSizeWithSize(photo.sizes, side, false, null, true), photo);
    }

    /** The location of the thumbnail of the message's document {@code documentId} closest to {@code side} pixels. */
    protected ImageLocation getThumbLocation(long documentId, int side) {
        TLRPC.Document document = pageLayout.findDocument(documentId);
        if (document == null) {
            return null;
        }
        return ImageLocation.getForDocument(FileLoader.getClosestPhotoSizeWithSize(document.thumbs, side, false, null, true), document);
    }

    @Override
    public int getHeight() {
        return padding.top + AndroidUtilities.dp(4) + placeholderHeight + AndroidUtilities.dp(4) + padding.bottom;
    }

    @Override
    public void attach(View view) {
        super.attach(view);
        for (ImageReceiver image : images) {
            image.setParentView(view);
            image.onAttachedToWindow();
        }
    }

    @Override
    public void detach() {
        super.detach();
        for (ImageReceiver image : images) {
            image.onDetachedFromWindow();
            image.setParentView(null);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(padding.left, padding.top + AndroidUtilities.dp(4), pageLayout.contentWidth - padding.right, padding.top + AndroidUtilities.dp(4) + placeholderHeight);
        if (!drawMedia(canvas, rect)) {
            int color = Theme.getColor(pageLayout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, pageLayout.theme);
            paint.setColor(Theme.multAlpha(0.08f, color));
            float radius = AndroidUtilities.dp(6);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        drawMarker(canvas, padding.top + AndroidUtilities.dp(20));
    }

    /** Draws the media into {@code box}; false while there is none to draw, and the faint box shows. */
    protected boolean drawMedia(Canvas canvas, RectF box) {
        return false;
    }
}
