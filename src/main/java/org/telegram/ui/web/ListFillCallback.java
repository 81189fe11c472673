package org.telegram.ui.web;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import app.countrypicker.CountryCellFactory;
import app.countrypicker.CountryPickerFragment;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.s10;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;

/**
 * Fills the rows of a list, by kind. 2: the country picker: a row as tall as the picker's header
 * (its search field, chips and info line) and the 8dp above it, then the countries whose name or code matches the
 * search, each checked when picked.
 */
public final class ListFillCallback implements s10<ArrayList<ListItem>, ListBuilder> {
    public final Object target;
    public final int kind;

    public ListFillCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a(ArrayList<ListItem> items, ListBuilder adapter) {
        if (kind == 2) {
            CountryPickerFragment sheet = (CountryPickerFragment) target;
            ListItem header = new ListItem(ListBuilder.TYPE_SIZED);
            header.view = new View(sheet.getContext());
            header.intValue = AndroidUtilities.dp(88.0f) + sheet.spansHeight;
            header.transparent = true;
            items.add(header);
            String query = sheet.searchQuery == null ? null : sheet.searchQuery.toLowerCase(Locale.ROOT);
            for (Object o : sheet.allCountries) {
                TLRPC.TL_help_country country = (TLRPC.TL_help_country) o;
                if (!TextUtils.isEmpty(query)) {
                    String name = country.default_name == null ? "" : country.default_name.toLowerCase(Locale.ROOT);
                    String iso2 = country.iso2 == null ? "" : country.iso2.toLowerCase(Locale.ROOT);
                    if (!name.contains(query) && !iso2.equals(query)) {
                        continue;
                    }
                }
                ListItem item = ListItem.ofFactory(CountryCellFactory.class);
                item.object = country;
                item.id = country.iso2 == null ? 0 : country.iso2.hashCode();
                item.checked = sheet.selectedSpans.containsKey(country.iso2);
                items.add(item);
            }
        }
    }
}
