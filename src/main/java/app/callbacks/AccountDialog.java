package app.callbacks;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A sheet of the account {@code a}: the gifts it won at auctions, each opening its owner's profile. */
public abstract class AccountDialog extends BottomSheet {
    public final int a;

    public AccountDialog(Context context, int account, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        a = account;
    }
}
