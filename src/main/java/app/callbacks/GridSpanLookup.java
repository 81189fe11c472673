package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.i31;

/**
 * How many columns each row of a sheet's grid takes, chosen by {@code kind}: 2, the select-gifts
 * sheet: a gift takes one; the spacer at the top (position 0) and every other row take the whole
 * width. The adapter's rows sit one below the list's positions.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final GiftOptionsSheet sheet;
    public final int kind;

    public GridSpanLookup(GiftOptionsSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        int full = sheet.layoutManager.getSpanCount();
        if (kind != 2 || position == 0 || sheet.listAdapter == null) {
            return full;
        }
        i31 row = sheet.listAdapter.G(position - 1);
        return row != null && row.G instanceof TL_stars.SavedStarGift ? 1 : full;
    }
}
