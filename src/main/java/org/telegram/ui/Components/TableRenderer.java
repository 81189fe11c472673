/*
 * Places a page table's cells on a grid in reading order, skipping slots that row spans from above
 * already hold, and works out each column's narrowest and most comfortable width. setRenderWidth
 * then splits a given width among the columns, fits the row heights to the wrapped text and sets
 * each cell's MediaCell offsets from originX and originY, so the origin must be set before it is
 * called. Touches go to the cell that took the down event, and draw paints tints and border lines
 * under each cell's text.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaCell;
import org.telegram.messenger.RichMessageLayout;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.Theme;

/**
 * Lays out and draws the cells of a rich message table, each in the columns and rows it spans.
 * When the table fits its width the columns share it by how wide their text wants to be; when it
 * does not, they narrow toward their longest word. Header cells are bold on a tinted ground, a
 * striped table tints every other row, a bordered one draws lines around every cell. The table's
 * top left lies at ({@link #originX}, {@link #originY}) of its block.
 */
public class TableRenderer {
    /**
     * One table cell: its grid slot and spans, its built text, the widths that text needs, and the
     * MediaCell that lays it out and draws it.
     */
    private static final class Cell {
        TL_iv.pageTableCell source;
        CharSequence text;
        int row;
        int column;
        int colspan;
        int rowspan;
        int minWidth;
        int naturalWidth;
        MediaCell textCell;
    }

    public final RichMessageLayout layout;
    public final TL_iv.pageBlockTable table;
    public final int columns;
    public final int rows;
    /** The narrowest and the most comfortable width of the whole table. */
    public final int minWidth;
    public final int naturalWidth;
    public int originX;
    public int originY;

    /**
     * The cells in the order of table.rows and their cells, which is also the order of drawing, of
     * touch lookup and of getTextCells.
     */
    private final ArrayList<Cell> cells = new ArrayList<>();
    private final int[] columnMin;
    private final int[] columnNatural;
    private final int[] columnX;
    private final int[] rowY;
    private final int cellPadding = AndroidUtilities.dp(8);
    /**
     * Half a dp, but never less than one pixel.
     */
    private final int lineWidth = Math.max(1, AndroidUtilities.dp(1) / 2);
    private final TextPaint cellPaint;
    private final Paint fillPaint = new Paint();
    private int renderHeight;
    private Cell touchedCell;

    public TableRenderer(RichMessageLayout layout, TL_iv.pageBlockTable table) {
        this.layout = layout;
        this.table = table;
        // A copy of the message paint one font size smaller, so cell text is sized without
        // touching the message's own paint.
        cellPaint = new TextPaint(layout.textPaint);
        cellPaint.setTextSize(AndroidUtilities.dp(layout.fontSize - 1));
        // The grid slots held by earlier cells, each stored as row << 32 | column.
        HashSet<Long> taken = new HashSet<>();
        int columnCount = 0;
        int rowCount = 0;
        for (int row = 0; row < table.rows.size(); row++) {
            int column = 0;
            for (TL_iv.pageTableCell source : table.rows.get(row).cells) {
                // Skips slots that a cell above holds through its rowspan: after a cell with
                // rowspan 2 at row 0, column 0, the first cell of row 1 goes to column 1.
                while (taken.contains(((long) row << 32) | column)) {
                    column++;
                }
                Cell cell = new Cell();
                cell.source = source;
                cell.row = row;
                cell.column = column;
                cell.colspan = Math.max(1, source.colspan);
                cell.rowspan = Math.max(1, source.rowspan);
                for (int r = row; r < row + cell.rowspan; r++) {
                    for (int c = column; c < column + cell.colspan; c++) {
                        taken.add(((long) r << 32) | c);
                    }
                }
                cell.text = source.text != null ? layout.buildText(source.text, source.header ? 0x10 : 0) : "";
                cell.naturalWidth = (int) Math.ceil(Layout.getDesiredWidth(cell.text, cellPaint));
                int longestWord = 0;
                // The narrowest a cell may be is its longest whitespace-separated word, capped by
                // the width of its whole text on one line.
                for (String word : cell.text.toString().split("\\s+")) {
                    longestWord = Math.max(longestWord, (int) Math.ceil(cellPaint.measureText(word)));
                }
                cell.minWidth = Math.min(longestWord, cell.naturalWidth);
                // A first layout at the natural width; setRenderWidth replaces it once the column
                // widths are known.
                cell.textCell = new MediaCell(layout, MediaCell.buildLayout(cell.text, cellPaint, cell.naturalWidth, alignment(source)));
                cells.add(cell);
                column += cell.colspan;
                columnCount = Math.max(columnCount, column);
                // A row span may reach below the last source row, so the row count can exceed
                // table.rows.size().
                rowCount = Math.max(rowCount, row + cell.rowspan);
            }
        }
        if (cells.isEmpty()) {
            throw new IllegalArgumentException("A table without cells");
        }
        columns = columnCount;
        rows = rowCount;
        columnMin = new int[columns];
        columnNatural = new int[columns];
        columnX = new int[columns + 1];
        rowY = new int[rows + 1];
        // Single-column cells set their columns' widths first; a spanning cell then widens the
        // columns it covers evenly by whatever they lack.
        for (int pass = 0; pass < 2; pass++) {
            for (Cell cell : cells) {
                if ((cell.colspan == 1) != (pass == 0)) {
                    continue;
                }
                // Widths here include the padding on both sides of the text, and a spanning cell
                // also counts the inner lines it covers.
                int padded = 2 * cellPadding;
                int haveMin = (cell.colspan - 1) * lineWidth;
                int haveNatural = haveMin;
                for (int c = cell.column; c < cell.column + cell.colspan; c++) {
                    haveMin += columnMin[c];
                    haveNatural += columnNatural[c];
                }
                int needMin = cell.minWidth + padded - haveMin;
                int needNatural = cell.naturalWidth + padded - haveNatural;
                for (int c = cell.column; c < cell.column + cell.colspan; c++) {
                    if (needMin > 0) {
                        // A spanning cell splits its shortfall evenly, rounding up. With lineWidth
                        // 1, padding 8 and columns with minimums 30 and 40, a two-column cell with
                        // minWidth 100 already has 71 and lacks 45, so each column gains 23,
                        // giving 53 and 63.
                        columnMin[c] += (needMin + cell.colspan - 1) / cell.colspan;
                    }
                    if (needNatural > 0) {
                        columnNatural[c] += (needNatural + cell.colspan - 1) / cell.colspan;
                    }
                }
            }
        }
        int totalMin = (columns + 1) * lineWidth;
        int totalNatural = totalMin;
        for (int c = 0; c < columns; c++) {
            // A spanning cell can push a column's minimum past its natural width, so the natural
            // width is raised to match.
            columnNatural[c] = Math.max(columnNatural[c], columnMin[c]);
            totalMin += columnMin[c];
            totalNatural += columnNatural[c];
        }
        minWidth = totalMin;
        naturalWidth = totalNatural;
    }

    /** Lays the cells out for a table {@code width} pixels wide. */
    public void setRenderWidth(int width) {
        // The width left for the columns once the columns + 1 lines are taken out; both sums below
        // leave the lines out too.
        int space = width - (columns + 1) * lineWidth;
        int sumMin = minWidth - (columns + 1) * lineWidth;
        int sumNatural = naturalWidth - (columns + 1) * lineWidth;
        int used = 0;
        columnX[0] = lineWidth;
        for (int c = 0; c < columns; c++) {
            int w;
            // When the natural widths fit, each column gets its natural width plus extra in
            // proportion to it: naturals 100 and 300 in a space of 600 give the first column 150,
            // and the last takes the rest, 450.
            if (sumNatural <= space) {
                w = columnNatural[c] + (int) ((long) (space - sumNatural) * columnNatural[c] / Math.max(1, sumNatural));
            } else if (sumMin >= space) {
                // If even the minimums do not fit, every column keeps its minimum and the table
                // ends up wider than asked.
                w = columnMin[c];
            } else {
                // Otherwise each column starts at its minimum and gets the slack in proportion to
                // how far its natural width exceeds that minimum: minimums 50 and 50, naturals 150
                // and 50, and a space of 150 give the first column 100 and the last the remaining
                // 50.
                w = columnMin[c] + (int) ((long) (space - sumMin) * (columnNatural[c] - columnMin[c]) / Math.max(1, sumNatural - sumMin));
            }
            if (c == columns - 1 && sumMin < space) {
                // The rounding rest goes to the last column, so the table is exactly as wide as asked.
                w = space - used;
            }
            used += w;
            columnX[c + 1] = columnX[c] + w + lineWidth;
        }
        int[] rowHeight = new int[rows];
        for (Cell cell : cells) {
            // The cell spans its columns and the lines between them, but not its outer lines.
            int cellWidth = columnX[cell.column + cell.colspan] - lineWidth - columnX[cell.column];
            cell.textCell.textLayout = MediaCell.buildLayout(cell.text, cellPaint, cellWidth - 2 * cellPadding, alignment(cell.source));
            // Cells of one row set the row heights first, and cells that span several rows are
            // checked against those heights afterwards.
            if (cell.rowspan == 1) {
                rowHeight[cell.row] = Math.max(rowHeight[cell.row], cell.textCell.getHeight() + 2 * cellPadding);
            }
        }
        for (Cell cell : cells) {
            if (cell.rowspan > 1) {
                int have = (cell.rowspan - 1) * lineWidth;
                for (int r = cell.row; r < cell.row + cell.rowspan; r++) {
                    have += rowHeight[r];
                }
                int need = cell.textCell.getHeight() + 2 * cellPadding;
                if (need > have) {
                    // A spanning cell taller than the rows it covers adds the whole shortfall to
                    // its last row.
                    rowHeight[cell.row + cell.rowspan - 1] += need - have;
                }
            }
        }
        rowY[0] = lineWidth;
        for (int r = 0; r < rows; r++) {
            rowY[r + 1] = rowY[r] + rowHeight[r] + lineWidth;
        }
        renderHeight = rowY[rows];
        for (Cell cell : cells) {
            int cellHeight = rowY[cell.row + cell.rowspan] - lineWidth - rowY[cell.row];
            int free = cellHeight - 2 * cellPadding - cell.textCell.getHeight();
            // For bottom alignment all the spare height goes above the text, for middle half of
            // it, and top alignment adds none.
            int shift = cell.source.valign_middle ? free / 2 : cell.source.valign_bottom ? free : 0;
            // The offsets are block coordinates built from the current originX and originY, so
            // moving the origin needs another setRenderWidth.
            cell.textCell.baseOffsetX = originX + columnX[cell.column] + cellPadding;
            cell.textCell.offsetY = originY + rowY[cell.row] + cellPadding + shift;
        }
    }

    private static Layout.Alignment alignment(TL_iv.pageTableCell cell) {
        // Centre wins over right; ALIGN_OPPOSITE is the right edge in left-to-right text.
        return cell.align_center ? Layout.Alignment.ALIGN_CENTER : cell.align_right ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
    }

    public int getRenderHeight() {
        return renderHeight;
    }

    /** The texts of the cells, row by row. */
    public MediaCell[] getTextCells() {
        MediaCell[] result = new MediaCell[cells.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = cells.get(i).textCell;
        }
        return result;
    }

    /** Passes a touch in block coordinates to the cell under it, and the rest of it to that cell. */
    public boolean onTouchEvent(MotionEvent event) {
        // The first cell whose text takes the down event gets that event and every later event of
        // the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchedCell = null;
            for (Cell cell : cells) {
                if (cell.textCell.onTouchEvent(event)) {
                    touchedCell = cell;
                    return true;
                }
            }
            return false;
        }
        if (touchedCell == null) {
            return false;
        }
        boolean handled = touchedCell.textCell.onTouchEvent(event);
        // Up or cancel ends the gesture, but only after the cell has seen it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchedCell = null;
        }
        return handled;
    }

    public void draw(Canvas canvas) {
        // Takes the outgoing text colour for channel posts and the incoming one otherwise; tints
        // and borders are this colour at lower alpha.
        int color = Theme.getColor(layout.isChannelPost() ? Theme.key_textOut : Theme.key_textIn, layout.theme);
        for (Cell cell : cells) {
            float left = originX + columnX[cell.column];
            float top = originY + rowY[cell.row];
            float right = originX + columnX[cell.column + cell.colspan] - lineWidth;
            float bottom = originY + rowY[cell.row + cell.rowspan] - lineWidth;
            // Header cells take the stronger tint even in a striped table, and striping tints the
            // odd rows: the second, the fourth and so on.
            float tint = cell.source.header ? 0.08f : table.striped && cell.row % 2 == 1 ? 0.04f : 0f;
            if (tint > 0) {
                fillPaint.setColor(Theme.multAlpha(tint, color));
                canvas.drawRect(left, top, right, bottom, fillPaint);
            }
            if (table.bordered) {
                fillPaint.setColor(Theme.multAlpha(0.2f, color));
                // The four rectangles fill the line-wide gaps around the cell, so a line between
                // two neighbours is drawn by both.
                canvas.drawRect(left - lineWidth, top - lineWidth, right + lineWidth, top, fillPaint);
                canvas.drawRect(left - lineWidth, bottom, right + lineWidth, bottom + lineWidth, fillPaint);
                canvas.drawRect(left - lineWidth, top, left, bottom, fillPaint);
                canvas.drawRect(right, top, right + lineWidth, bottom, fillPaint);
            }
            // The text is drawn last, so the fill and lines stay beneath it.
            cell.textCell.draw(canvas);
        }
    }
}
