package app.callbacks;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.UniversalRecyclerView;
import org.telegram.ui.Components.fp0;

/** A page of the gifts of one collection inside {@link #parent}, the view of a profile's gifts. */
public class GiftCollectionPage extends FrameLayout {
    public final fp0 parent;
    public final UniversalRecyclerView listView;

    /** {@code fillItems} fills the page's rows, {@code onClick} gets a tapped row. */
    public GiftCollectionPage(fp0 parent, Context context, int currentAccount, s10 fillItems, s10 onClick, ThemeDelegate resourcesProvider) {
        super(context);
        this.parent = parent;
        listView = new UniversalRecyclerView(context, currentAccount, 0, false, fillItems, onClick, null, resourcesProvider);
        addView(listView);
    }
}
