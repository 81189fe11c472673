package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;

/**
 * A collage of photos and videos: its items in a grid of two columns (one for a single item), each
 * cell 3/4 as high as wide, a video's with its thumbnail and a play mark.
 */
public final class CollageBlock extends MediaBlock {
    public final TL_iv.pageBlockCollage collage;
    /** Whether it is the first block of the message. */
    public final boolean first;
    /** The image of each item, in the collage's order; null for an item that is no photo or video. */
    public final ArrayList<ImageReceiver> itemImages = new ArrayList<>();
    private final Paint playPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path playPath = new Path();
    private final RectF cell = new RectF();

    public CollageBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockCollage collage, boolean first) {
        super(layout, padding, availableWidth, gridHeight(padding, availableWidth, collage.items.size()));
        this.collage = collage;
        this.first = first;
        int columns = columns(collage.items.size());
        int cellWidth = cellWidth(getContentWidth(), columns);
        for (TL_iv.PageBlock item : collage.items) {
            ImageLocation location = null;
            if (item instanceof TL_iv.pageBlockPhoto) {
                location = getPhotoLocation(((TL_iv.pageBlockPhoto) item).photo_id, cellWidth);
            } else if (item instanceof TL_iv.pageBlockVideo) {
                location = getThumbLocation(((TL_iv.pageBlockVideo) item).video_id, cellWidth);
            } else {
                itemImages.add(null);
                continue;
            }
            itemImages.add(addImage(location, cellWidth, cellWidth * 3 / 4));
        }
    }

    private static int columns(int count) {
        return count <= 1 ? 1 : 2;
    }

    private static int cellWidth(int width, int columns) {
        return Math.max(1, (width - AndroidUtilities.dp(2) * (columns - 1)) / columns);
    }

    private static int gridHeight(Rect padding, int availableWidth, int count) {
        int columns = columns(count);
        int rows = Math.max(1, (count + columns - 1) / columns);
        int cellHeight = cellWidth(Math.max(1, availableWidth - padding.left - padding.right), columns) * 3 / 4;
        return rows * cellHeight + (rows - 1) * AndroidUtilities.dp(2);
    }

    @Override
    protected boolean drawMedia(Canvas canvas, RectF box) {
        int columns = columns(itemImages.size());
        float gap = AndroidUtilities.dp(2);
        float cellWidth = (box.width() - gap * (columns - 1)) / columns;
        float cellHeight = cellWidth * 3 / 4;
        boolean drawn = false;
        for (int i = 0; i < itemImages.size(); i++) {
            float left = box.left + (i % columns) * (cellWidth + gap);
            float top = box.top + (i / columns) * (cellHeight + gap);
            cell.set(left, top, left + cellWidth, top + cellHeight);
            ImageReceiver image = itemImages.get(i);
            if (image != null) {
                image.setImageCoords(cell.left, cell.top, cell.width(), cell.height());
                drawn |= image.draw(canvas, null);
            }
            if (collage.items.get(i) instanceof TL_iv.pageBlockVideo) {
                VideoBlock.drawPlayMark(canvas, cell.centerX(), cell.centerY(), playPaint, playPath);
            }
        }
        return drawn;
    }
}
