package app.callbacks;

import app.animation.GiftListAdapter;
import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.MenuItemClickListener;
import org.telegram.ui.ActionBar.r0_2;
import org.telegram.ui.Components.a60;

/**
 * The title bar of the select-gifts sheet: the back button closes the sheet; the options item
 * ({@code optionsItem}, id 1) opens the menu that orders the gifts by value, date or number.
 */
public final class OptionsMenuHandler implements MenuItemClickListener {
    public final GiftOptionsSheet sheet;
    public final r0_2 optionsItem;
    public final long dialogId;

    public OptionsMenuHandler(GiftOptionsSheet sheet, r0_2 optionsItem, long dialogId) {
        this.sheet = sheet;
        this.optionsItem = optionsItem;
        this.dialogId = dialogId;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            sheet.dismiss();
        } else if (id == 1) {
            GiftListAdapter gifts = sheet.giftAdapter;
            a60 menu = a60.F(sheet.b, sheet.J0, optionsItem);
            menu.c(R.drawable.menu_sort_value, LocaleController.getString(R.string.GiftSortByValue, null), () -> gifts.setSorting(GiftListAdapter.SORT_BY_VALUE), false);
            menu.c(R.drawable.menu_sort_date, LocaleController.getString(R.string.GiftSortByDate, null), () -> gifts.setSorting(GiftListAdapter.SORT_BY_DATE), false);
            menu.c(R.drawable.menu_sort_number, LocaleController.getString(R.string.GiftSortByNumber, null), () -> gifts.setSorting(GiftListAdapter.SORT_BY_NUMBER), false);
            menu.Y = true;
            sheet.optionsPopup = menu;
            menu.Z();
        }
    }
}
