package org.telegram.ui.Components;

import android.view.View;

/** A {@link ListItem} under the name that {@link UniversalFragment} screens use. */
public class UItem extends ListItem {

    public UItem(int viewType) {
        super(viewType);
    }

    /** A row that is {@code view} itself, on the list's row background. */
    public static UItem asCustom(View view) {
        UItem item = new UItem(ListBuilder.TYPE_CUSTOM);
        item.view = view;
        return item;
    }

    /** A row that is {@code view} itself across the list's whole width, side padding included. */
    public static UItem asCustomFull(View view) {
        UItem item = new UItem(ListBuilder.TYPE_CUSTOM_FULL);
        item.view = view;
        return item;
    }

    public static UItem ofFactory(Class<? extends ListItemFactory> factory) {
        return new UItem(ListItemFactory.typeOf(factory));
    }
}
