package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ChatActivity;

/**
 * The attach sheet of a dialog screen, under its obfuscated name: {@code X1} is the screen it
 * opened over, {@code E3} the account, {@code b1} the dialog's id.
 */
public class zh_2 extends BottomSheet {
    /** Read by the touch listener of the sheet's views (StaticFieldTouchListener case 14). */
    public static int F4;

    public final BaseFragment X1;
    public final int E3;

    public zh_2(Context context, BaseFragment parentFragment, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        X1 = parentFragment;
        E3 = parentFragment.getCurrentAccount();
    }

    /** Closes the sheet once a pick is taken; {@code passConfirmation} skips asking to drop a pick. */
    public void a(boolean passConfirmation) {
        dismiss();
    }

    /** The id of the dialog the sheet attaches to; 0 over a screen that is no dialog. */
    public long b1() {
        return X1 instanceof ChatActivity ? ((ChatActivity) X1).dialogId : 0;
    }
}
