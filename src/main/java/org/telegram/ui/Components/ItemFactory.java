package org.telegram.ui.Components;

import android.view.View;

/**
 * {@link ListItemFactory} under the name some cell factories extend: {@code bindView} fills a
 * row, with the list as an {@link ItemAdapter}.
 */
public abstract class ItemFactory extends ListItemFactory {

    /** Shows {@code item} in {@code view}; {@code divider}: the next row is of the same type. */
    public abstract void bindView(View view, ListItem item, boolean divider, ListBuilder builder, ItemAdapter adapter);

    @Override
    public final void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        bindView(view, item, divider, adapter, listView instanceof ItemAdapter ? (ItemAdapter) listView : null);
    }
}
