package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.view.MotionEvent;

import org.telegram.ui.Cells.CellPart;

/**
 * A block of one text: a paragraph, heading, footer or list item. The text is laid out in the
 * width between the indents, with {@link #topMargin} above and {@link #bottomMargin} below.
 */
public class RichTextBlock extends BaseMessageCell {
    public final MediaCell textCell;
    public int topMargin;
    public int bottomMargin;
    /** Where a caption starts in the text, after a line break; -1 without one. */
    public int captionStart = -1;

    public RichTextBlock(RichMessageLayout layout, Rect padding, int availableWidth, CharSequence text) {
        super(layout, padding, availableWidth);
        textCell = new MediaCell(layout, MediaCell.buildLayout(text, layout.textPaint, getContentWidth(), Layout.Alignment.ALIGN_NORMAL));
        textCell.baseOffsetX = padding.left;
        textCell.offsetY = padding.top;
    }

    public void setMargins(int top, int bottom) {
        topMargin = top;
        bottomMargin = bottom;
        textCell.offsetY = top + padding.top;
    }

    /** The height of the text as shown. */
    public int getTextHeight() {
        return textCell.getHeight();
    }

    @Override
    public int getHeight() {
        return topMargin + padding.top + getTextHeight() + padding.bottom + bottomMargin;
    }

    @Override
    public int getWidth() {
        return padding.left + textCell.getTextWidth() + padding.right;
    }

    @Override
    public CellPart[] getTextCells() {
        return new CellPart[]{textCell};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return textCell.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        textCell.draw(canvas);
        drawMarker(canvas, textCell.offsetY + textCell.textLayout.getLineBaseline(0));
    }
}
