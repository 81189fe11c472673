/*
 * Creates and binds the list rows that each show one country with a check mark, and the static
 * initializer registers one instance with ListItemFactory when the class loads. The row's checked
 * state comes from the ListItem on every bind, so redrawing after a selection change is left to
 * the adapter rebuilding its items.
 */
package app.countrypicker;

import android.content.Context;
import android.view.View;

import cells.CountryCell;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;

public final class CountryCellFactory extends ListItemFactory {
    public static final int TYPE_COUNTRY;

    static {
        TYPE_COUNTRY = 0;
        ListItemFactory.register(new CountryCellFactory());
    }

    @Override // org.telegram.ui.Components.ListItemFactory
    public final void bind(View view, ListItem listItem, boolean divider, ListBuilder listBuilder, ComponentContext bindContext) {
        // Precondition: the view was made by createView and listItem.object holds a
        // TL_help_country; update() comes after the field is assigned so the cell draws the new
        // country and not the one it was recycled from.
        CountryCell countryCell = (CountryCell) view;
        countryCell.country = (TLRPC.TL_help_country) listItem.object;
        countryCell.update();
        countryCell.setDivider(divider);
        // Binding sets the check without animation, so recycled rows do not animate while
        // scrolling; the animated check comes from the click handler.
        countryCell.setChecked(listItem.checked, false);
    }

    @Override // org.telegram.ui.Components.ListItemFactory
    public final boolean contentsSame(ListItem listItem, ListItem listItem2) {
        return listItem.contentsEqual(listItem2);
    }

    @Override // org.telegram.ui.Components.ListItemFactory
    public final View createView(Context context, ComponentContext componentContext, int viewType, ThemeDelegate resourcesProvider) {
        View view = new CountryCell(context, resourcesProvider);
        view.setBackground(null);
        return view;
    }

    @Override // org.telegram.ui.Components.ListItemFactory
    public final boolean itemsSame(ListItem listItem, ListItem listItem2) {
        return listItem.itemEquals(listItem2);
    }
}
