/*
 * Supplies disabled two-text label rows to the list system. buildCell makes an item with an id, a
 * title and a value. createView builds a LabelCell, and bindView copies those three fields into
 * it.
 */
package app.animation;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ItemAdapter;
import org.telegram.ui.Components.ItemFactory;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;

public final class LabelCellFactory extends ItemFactory {
    // Makes this factory known to the list item system.
    static {
        ItemFactory.register(new LabelCellFactory());
    }

    public static ListItem buildCell(String title, CharSequence value, int id) {
        ListItem item = ListItem.of(LabelCellFactory.class);
        item.enabled = false;
        item.id = id;
        item.text = title;
        item.subtext = value;
        return item;
    }

    @Override
    public final View createView(Context context, ComponentContext componentContext, int viewType, ThemeDelegate theme) {
        LabelCell cell = new LabelCell(0, context, theme);
        return cell;
    }

    @Override
    public final void bindView(View view, ListItem item, boolean divider, ListBuilder builder, ItemAdapter adapter) {
        ((LabelCell) view).setData(item.id, item.text, item.subtext);
    }
}
