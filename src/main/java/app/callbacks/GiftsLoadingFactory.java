/*
 * Supplies the loading placeholder row for a gift grid: one instance is registered when the class
 * loads, and createView builds the placeholder at a fixed height.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;
import org.telegram.ui.Components.ez;

/** The row at the end of a gift sheet's grid while more gifts load: the loading placeholder itself. */
public class GiftsLoadingFactory extends ListItemFactory {
    static {
        register(new GiftsLoadingFactory());
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        ez view = new ez(context, resourcesProvider);
        // The height is fixed at 120 dp, converted to pixels, while the width fills the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(120)));
        return view;
    }

    /**
     * Left empty because the placeholder shows no data from its row, so rebinding a recycled view
     * needs no work.
     */
    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
    }
}
