package app.callbacks;

import android.content.Context;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.UniversalRecyclerView;

/**
 * A page list of the wallet's pager: a {@link UniversalRecyclerView} in {@code spanCount} columns,
 * whose nested scrolling {@link #scrollHelper} can turn off.
 */
public class WalletListView extends UniversalRecyclerView {
    /** Whether the list's scrolls are passed on to the list that holds the pager. */
    public static class ScrollHelper {
        public boolean enabled = true;
    }

    public final ScrollHelper scrollHelper = new ScrollHelper();

    public WalletListView(Context context, int currentAccount, int classGuid, boolean dialog, s10 fillItems,
                          s10 onClick, OnItemLongClickListener onLongClick, ThemeDelegate resourcesProvider,
                          int spanCount, int orientation) {
        super(context, currentAccount, classGuid, dialog, fillItems, onClick, onLongClick, resourcesProvider, spanCount, orientation);
    }

    /** Rows ripple in the theme's list selector colour when pressed. */
    public void useDefaultSelector() {
        setSelectorDrawableColor(Theme.getColor(Theme.key_listSelector, adapter.resourcesProvider));
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // scrollHelper is still null while the list's super constructor runs.
        return (scrollHelper == null || scrollHelper.enabled) && super.isNestedScrollingEnabled();
    }
}
