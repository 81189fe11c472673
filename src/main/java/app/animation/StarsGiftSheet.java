package app.animation;

import android.content.Context;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.w31;

/** The sheet that gifts a pack of stars to {@code user}; it shows more packs once expanded. */
public class StarsGiftSheet extends BottomSheet {
    public final int currentAccount;
    public final TLRPC.User user;
    public final RecyclerListView recyclerListView;
    public w31 adapter;
    /** All packs show, not only the first ones. */
    public boolean expanded;

    public StarsGiftSheet(Context context, int currentAccount, TLRPC.User user, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        this.user = user;
        recyclerListView = new RecyclerListView(context, resourcesProvider);
        customView = recyclerListView;
    }
}
