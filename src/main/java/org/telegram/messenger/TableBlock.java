/*
 * Lays out a table block: the constructor stacks an optional centred title above the table, points
 * the renderer's origin just below it and picks a clamped render width. Height, text cells,
 * touches and drawing all combine the title cell, when present, with the renderer.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.view.MotionEvent;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Cells.CellPart;
import org.telegram.ui.Components.TableRenderer;

import richtext.RichTextUtils;

/**
 * A table under its centred title. It is laid out {@link #renderWidth} wide: its comfortable
 * width at first, then as wide as the message between {@link #minWidth} and {@link #maxWidth},
 * as {@link RichMessageLayout#updateTextPositions} decides.
 */
public final class TableBlock extends BaseMessageCell {
    public final TL_iv.pageBlockTable table;
    public final TableRenderer renderer;
    public final MediaCell titleCell;
    public int minWidth;
    public int maxWidth;
    public int renderWidth;
    public int renderHeight;

    /** @throws IllegalArgumentException for a table without cells */
    public TableBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockTable table) {
        super(layout, padding, availableWidth);
        this.table = table;
        renderer = new TableRenderer(layout, table);
        // The table starts 6dp below the top padding.
        int y = padding.top + AndroidUtilities.dp(6);
        if (!RichTextUtils.isEmpty(table.title)) {
            titleCell = new MediaCell(layout, MediaCell.buildLayout(layout.buildText(table.title, 0x10), layout.textPaint, getContentWidth(), Layout.Alignment.ALIGN_CENTER));
            titleCell.baseOffsetX = padding.left;
            titleCell.offsetY = y;
            // Moving y past the title plus a 6dp gap puts the renderer's origin below the title.
            y += titleCell.getHeight() + AndroidUtilities.dp(6);
        } else {
            titleCell = null;
        }
        renderer.originX = padding.left;
        renderer.originY = y;
        minWidth = renderer.minWidth;
        maxWidth = getContentWidth();
        // Clamps the natural width: with minWidth 120 and maxWidth 300, a natural 400 gives 300
        // and a natural 80 gives 120; when minWidth exceeds maxWidth, minWidth wins.
        renderWidth = Math.max(minWidth, Math.min(maxWidth, renderer.naturalWidth));
        renderer.setRenderWidth(renderWidth);
        renderHeight = renderer.getRenderHeight();
    }

    @Override
    public int getHeight() {
        // Starting from originY counts the top padding and title, so renderHeight must be
        // refreshed whenever renderWidth changes.
        return renderer.originY + renderHeight + AndroidUtilities.dp(6) + padding.bottom;
    }

    @Override
    public int getWidth() {
        // Built from naturalWidth, not renderWidth, so this stays the comfortable width after
        // renderWidth is changed; a wider title widens it.
        int width = Math.max(minWidth, Math.min(maxWidth, renderer.naturalWidth));
        if (titleCell != null) {
            width = Math.max(width, titleCell.getTextWidth());
        }
        return padding.left + width + padding.right;
    }

    @Override
    public CellPart[] getTextCells() {
        MediaCell[] cells = renderer.getTextCells();
        // The title cell comes first, then the renderer's cells in their own order.
        CellPart[] result = new CellPart[cells.length + (titleCell != null ? 1 : 0)];
        int i = 0;
        if (titleCell != null) {
            result[i++] = titleCell;
        }
        for (MediaCell cell : cells) {
            result[i++] = cell;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The title sees the event first; the renderer gets it only when the title does not take
        // it.
        return titleCell != null && titleCell.onTouchEvent(event) || renderer.onTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        if (titleCell != null) {
            titleCell.draw(canvas);
        }
        renderer.draw(canvas);
    }
}
