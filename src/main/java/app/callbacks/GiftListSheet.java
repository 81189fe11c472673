package app.callbacks;

import android.content.Context;

import app.animation.GiftListAdapter;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A sheet of the gifts saved on a peer's profile, from {@link #gifts}. */
public class GiftListSheet extends BottomSheet {
    public final GiftListAdapter gifts;

    public GiftListSheet(Context context, int currentAccount, long dialogId, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        gifts = new GiftListAdapter(currentAccount, dialogId, true);
    }

    /** Loads the gifts again from their first page. */
    public void refresh() {
        gifts.refresh();
    }
}
