package app.tasks;

import android.content.Context;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The settings sheet of the business bot {@link #user} of account {@link #currentAccount}. */
public class BotSettingsFragment extends BottomSheet {
    public final int currentAccount;
    public final TLRPC.User user;

    public BotSettingsFragment(Context context, int currentAccount, TLRPC.User user, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        this.user = user;
    }
}
