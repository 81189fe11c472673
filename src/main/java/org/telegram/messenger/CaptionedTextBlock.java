/*
 * Stacks an optional text above an optional caption. Each is a MediaCell, laid out once in the
 * constructor at the content width with the same alignment. Height, width, touch handling and
 * drawing all follow whichever cells exist.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.telegram.ui.Cells.CellPart;

/**
 * A block of a text with a caption under it (a quote and its source, a media caption and its
 * credit); either may be missing.
 */
public class CaptionedTextBlock extends BaseMessageCell {
    public final MediaCell textCell;
    public final MediaCell captionCell;

    public CaptionedTextBlock(RichMessageLayout layout, Rect padding, int availableWidth, CharSequence text, CharSequence caption, Layout.Alignment alignment) {
        super(layout, padding, availableWidth);
        int y = padding.top;
        if (text != null) {
            textCell = new MediaCell(layout, MediaCell.buildLayout(text, layout.textPaint, getContentWidth(), alignment));
            textCell.baseOffsetX = padding.left;
            textCell.offsetY = y;
            // The caption starts 4dp below the text, or at the top padding when there is no text.
            y += textCell.getHeight() + AndroidUtilities.dp(4);
        } else {
            textCell = null;
        }
        if (caption != null) {
            captionCell = new MediaCell(layout, MediaCell.buildLayout(caption, layout.textPaint, getContentWidth(), alignment));
            captionCell.baseOffsetX = padding.left;
            captionCell.offsetY = y;
        } else {
            captionCell = null;
        }
    }

    @Override
    public int getHeight() {
        int height = padding.top + padding.bottom;
        // The bottom of the lower cell sets the height; with neither cell, only the padding
        // remains.
        if (captionCell != null) {
            height = captionCell.offsetY + captionCell.getHeight() + padding.bottom;
        } else if (textCell != null) {
            height = textCell.offsetY + textCell.getHeight() + padding.bottom;
        }
        return height;
    }

    @Override
    public int getWidth() {
        // Width is that of the wider of the two texts, counting a missing one as 0.
        int width = Math.max(textCell != null ? textCell.getTextWidth() : 0, captionCell != null ? captionCell.getTextWidth() : 0);
        return padding.left + width + padding.right;
    }

    @Override
    public CellPart[] getTextCells() {
        ArrayList<CellPart> cells = new ArrayList<>(2);
        if (textCell != null) {
            cells.add(textCell);
        }
        if (captionCell != null) {
            cells.add(captionCell);
        }
        return cells.toArray(new CellPart[0]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The text gets the touch first; the caption sees it only if the text does not take it.
        if (textCell != null && textCell.onTouchEvent(event)) {
            return true;
        }
        return captionCell != null && captionCell.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        MediaCell first = textCell != null ? textCell : captionCell;
        if (textCell != null) {
            textCell.draw(canvas);
        }
        if (captionCell != null) {
            captionCell.draw(canvas);
        }
        if (first != null) {
            // The marker lines up with the baseline of the first line of the top cell.
            drawMarker(canvas, first.offsetY + first.textLayout.getLineBaseline(0));
        }
    }
}
