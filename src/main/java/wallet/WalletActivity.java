/*
 * Builds a user's wallet screen: a back arrow, a title with the user's name looked up by userId,
 * and an empty frame filled with the theme's window background colour.
 */
package wallet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/** The wallet screen of a user; its title names the user. */
public class WalletActivity extends BaseFragment {
    public final long userId;

    public WalletActivity(int mode, long userId) {
        this.userId = userId;
    }

    @Override
    public View createView(Context context) {
        // The lookup can return null for a user the messages controller does not hold.
        TLRPC.User user = getMessagesController().getUser(userId);
        actionBar.setBackButtonImage(app.pelnerio.android.R.drawable.ic_ab_back);
        // A missing user leaves the title empty instead of failing on null.
        actionBar.setTitle(user != null ? UserObject.getUserName(user) : "");
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Theme.getColor(Theme.key_windowBackground, getResourceProvider()));
        fragmentView = frame;
        return frame;
    }
}
