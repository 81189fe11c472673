package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_payments;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.BulletinFactory;

/**
 * The profile of a user ({@code user_id}) or a group or channel ({@code chat_id}): its name under
 * the bar. {@code my_profile} marks the signed-in user's own profile, {@code open_gifts} asks
 * for its gifts to be shown first.
 */
public class ProfileActivity extends BaseFragment {
    public final long userId;
    public final long chatId;
    public final boolean myProfile;
    public final boolean openGifts;
    /** A bar 68dp high covers the bottom of the profile's shared media (its own stories' button). */
    public boolean s1;

    /** {@code preloader}: shared media already loaded for the peer; this app loads none, so callers pass null. */
    public ProfileActivity(Bundle args, Object preloader) {
        super(args);
        userId = args.getLong("user_id", 0);
        chatId = args.getLong("chat_id", 0);
        myProfile = args.getBoolean("my_profile", false);
        openGifts = args.getBoolean("open_gifts", false);
    }

    /** The profile of {@code dialogId}: a user's id, or minus a chat's. */
    public static ProfileActivity of(long dialogId) {
        Bundle args = new Bundle();
        if (dialogId >= 0) {
            args.putLong("user_id", dialogId);
        } else {
            args.putLong("chat_id", -dialogId);
        }
        return new ProfileActivity(args, null);
    }

    public static ProfileActivity A4(long dialogId) {
        return of(dialogId);
    }

    /**
     * A tap at ({@code x}, {@code y}) on the row {@code view} at {@code position} of the profile of
     * {@code dialogId}: the profile keeps no actions of its own per row, so the row's view does what
     * it is made for.
     */
    public static void onItemClicked(ProfileActivity profile, Context context, long dialogId, View view, int position, float x, float y) {
        view.performClick();
    }

    private CharSequence name() {
        MessagesController controller = getMessagesController();
        if (userId != 0) {
            TLRPC.User user = controller.getUser(userId);
            return user != null ? UserObject.getUserName(user) : "";
        }
        TLRPC.Chat chat = controller.getChat(chatId);
        return chat != null ? chat.title : "";
    }

    /**
     * The profile's link in the affiliate program of the bot {@code botId} came: it is copied and a
     * bulletin tells so; a revoked or missing link shows nothing.
     */
    public static void i0(ProfileActivity profile, Context context, long botId, TL_payments.connectedBotStarRef starRef) {
        if (starRef == null || starRef.revoked || starRef.url == null) {
            return;
        }
        AndroidUtilities.addToClipboard(starRef.url);
        BulletinFactory.of(profile).createCopyLinkBulletin(false).show();
    }

    /** The profile's name under the action bar. */
    private TextView nameView;

    /** Shows the profile's name again as it is now loaded; {@code visible}: whether it shows, {@code animated}: faded. */
    public void updateState(boolean visible, boolean animated) {
        if (nameView == null) {
            return;
        }
        nameView.setText(name());
        float alpha = visible ? 1f : 0f;
        if (animated) {
            nameView.animate().alpha(alpha).setDuration(200).start();
        } else {
            nameView.setAlpha(alpha);
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(app.pelnerio.android.R.drawable.ic_ab_back);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Theme.getColor(Theme.key_windowBackground, getResourceProvider()));
        nameView = new TextView(context);
        nameView.setText(name());
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        nameView.setTypeface(AndroidUtilities.bold());
        nameView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, getResourceProvider()));
        nameView.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = ActionBar.getCurrentActionBarHeight() + AndroidUtilities.dp(24);
        frame.addView(nameView, nameParams);
        AndroidUtilities.removeFromParent(actionBar);
        frame.addView(actionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActionBar.getCurrentActionBarHeight()));
        fragmentView = frame;
        return frame;
    }
}
