package app.animation;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.w31;

/** The sheet that buys stars for the account; it shows more packs once expanded. */
public class StarsTopupSheet extends BottomSheet {
    public final int currentAccount;
    /** Where the purchase was started from, told to the store. */
    public final String purchaseSource;
    public final RecyclerListView recyclerListView;
    public w31 adapter;
    public boolean expanded;

    public StarsTopupSheet(Context context, int currentAccount, String purchaseSource, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        this.purchaseSource = purchaseSource;
        recyclerListView = new RecyclerListView(context, resourcesProvider);
        customView = recyclerListView;
    }
}
