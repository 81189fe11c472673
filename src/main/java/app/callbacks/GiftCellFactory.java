package app.callbacks;

import android.content.Context;
import android.view.View;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;
import org.telegram.ui.Components.i31;

/** Rows of saved gifts in a gift sheet's grid ({@link GiftSheetGiftCell}): the gift's title, checked when picked. */
public class GiftCellFactory extends ListItemFactory {
    static {
        register(new GiftCellFactory());
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        return new GiftSheetGiftCell(context);
    }

    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        GiftSheetGiftCell cell = (GiftSheetGiftCell) view;
        i31 row = (i31) item;
        TL_stars.SavedStarGift gift = (TL_stars.SavedStarGift) row.G;
        cell.checkBox.setText(gift.gift != null ? gift.gift.title : null);
        cell.setChecked(row.e, false);
    }
}
