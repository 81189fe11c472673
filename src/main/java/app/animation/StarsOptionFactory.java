/*
 * Registers, when the class loads, a list row factory that shows a stars pack as a plain text view
 * holding its number of stars.
 */
package app.animation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;
import org.telegram.ui.Components.i31;

/** The rows of the stars packs on sale: a pack's stars, a tap buys it. */
public class StarsOptionFactory extends ListItemFactory {
    static {
        register(new StarsOptionFactory());
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        return new TextView(context);
    }

    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        // An i31 row carries its option in G; any other row carries it in its object.
        Object option = item instanceof i31 ? ((i31) item).G : item.object;
        // Top-up and gift options both carry stars; any other object, or null, shows 0.
        long stars = option instanceof TL_stars.TL_starsTopupOption ? ((TL_stars.TL_starsTopupOption) option).stars
                : option instanceof TL_stars.TL_starsGiftOption ? ((TL_stars.TL_starsGiftOption) option).stars : 0;
        ((TextView) view).setText(String.valueOf(stars));
    }
}
