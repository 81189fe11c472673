package app.callbacks;

import java.util.ArrayList;

import app.animation.GiftListAdapter;

import org.telegram.messenger.s10;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.i31;

/**
 * Fills the rows of a sheet's list, chosen by {@code kind}: 9, the select-gifts sheet: a row for
 * each saved gift loaded (checked when it is selected; its id the gift's key, the message id or
 * else the saved id; it carries the list it is in), then a loading row while more are to come.
 */
public final class SheetItemsFiller implements s10<ArrayList<ListItem>, ListBuilder> {
    public final Object sheet;
    public final int kind;

    public SheetItemsFiller(Object sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void a(ArrayList<ListItem> items, ListBuilder adapter) {
        if (kind != 9) {
            return;
        }
        GiftOptionsSheet giftSheet = (GiftOptionsSheet) sheet;
        GiftListAdapter gifts = giftSheet.giftAdapter;
        if (gifts == null) {
            return;
        }
        for (TL_stars.SavedStarGift gift : gifts.items) {
            long key = gift.msg_id != 0 ? gift.msg_id : gift.saved_id;
            i31 row = i31.K(GiftCellFactory.class);
            row.G = gift;
            row.H = gifts;
            row.d = (int) key;
            row.L(giftSheet.selectedIds.contains(key) || gifts.selected.contains(gift));
            items.add(row);
        }
        if (!gifts.endReached) {
            items.add(i31.K(GiftsLoadingFactory.class));
        }
    }
}
