/*
 * Runs one of two jobs on owner, chosen by mode. Mode 0 caches each gift's model document by gift
 * id and then calls loadGift. Any other mode maps touchX and touchY to a cell of a 6-column,
 * 36-cell grid, removes that item from selectedKeys, and then calls onItemsChanged and redraw.
 */
package app.qrscan;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;

/**
 * Mode 0 preloads the models of the first unique gifts; any other mode
 * removes the grid item under the current touch point from the chosen
 * items.
 */
public final class StickerLoadTask implements Runnable {
    public final int mode;
    public final ChatLayout owner;
    public StickerLoadTask(ChatLayout owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int i = 0;
                for (ArrayList w = owner.uniqueGifts; i < Math.min(w.size(), 9); i++) {
                        TL_stars.TL_starGiftUnique g  = (TL_stars.TL_starGiftUnique) w.get(i);
                        for (TL_stars.StarGiftAttribute a : g.attributes) {
                            if (a instanceof TL_stars.starGiftAttributeModel) {
                                TLRPC.Document doc = ((TL_stars.starGiftAttributeModel) a).document;
                                if (doc != null) {
                                    owner.cacheGiftModel(g.id, doc);
                                }
                            }
                        }
                        owner.loadGift(g);
                }
                return;
            }
            default: {
                // Hit-test the 6-column grid and drop the last occurrence
                // of the touched item.
                ArrayList labels = owner.selectedKeys;
                // A NaN panelProgress also counts as visible, because the comparison is negated.
                boolean menuVisible = !(owner.panelProgress < 0.5f);
                if (!menuVisible || owner.panelMode != 1 || owner.dragging) return;
                float x = owner.touchX;
                float y = owner.touchY;
                // For example, 600 pixels of width left after subtracting L(28) give cells 100
                // wide; cells are square, so the same size divides the rows.
                float cellW = (owner.getWidth() - AndroidUtilities.L(28)) / 6.0f;
                float rowY = owner.scrollOffset + y  - (owner.gridBounds.top + AndroidUtilities.L(16));
                int idx = -1;
                if (!(rowY < 0) && !(x < AndroidUtilities.L(14)) && !(y < owner.gridBounds.top + AndroidUtilities.L(8))) {
                    int col = (int) ((x - AndroidUtilities.L(14)) / cellW);
                    // With x 250 past the L(14) inset and rowY 130, this gives column 2, row 1,
                    // index 8; column 6 or higher yields no index.
                    idx = col > 5 ? -1 : (int) (rowY / cellW) * 6 + col;
                    // Only six rows exist, so touches past row 5 are ignored.
                    if (idx < 0 || idx >= 36) idx = -1;
                }
                if (idx < 0 || !labels.contains(ChatLayout.GRID_ITEMS[idx])) return;
                // lastIndexOf means that only the most recent of duplicate entries is removed.
                int pos = labels.lastIndexOf(ChatLayout.GRID_ITEMS[idx]);
                if (pos < 0) return;
                labels.remove(pos);
                owner.onItemsChanged();
                owner.redraw();
            }
        }
    }
}
