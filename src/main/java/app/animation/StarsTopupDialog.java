package app.animation;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.w31;

/** The dialog that buys stars the account lacks for a payment; it shows more packs once expanded. */
public class StarsTopupDialog extends BottomSheet {
    public final int currentAccount;
    public final RecyclerListView recyclerListView;
    public w31 adapter;
    public boolean expanded;

    public StarsTopupDialog(Context context, int currentAccount, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        recyclerListView = new RecyclerListView(context, resourcesProvider);
        customView = recyclerListView;
    }
}
