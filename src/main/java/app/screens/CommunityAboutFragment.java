/*
 * Builds a fixed "about" screen for the community whose id comes in the "community_id" argument.
 * It shows an action bar with a back arrow and a title from a string resource, and below it a
 * centered column with the community's bold title and a gray line counting its linked peers. The
 * chat and its full info are read once from the messages controller's cache when the view is
 * created.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * About a community (argument "community_id"): its title and how many chats are linked to it.
 */
public class CommunityAboutFragment extends BaseFragment {
    /** The screen's content: the title and the count of linked chats. */
    public View contentView;

    public CommunityAboutFragment(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        // A missing argument reads as 0L.
        long communityId = arguments.getLong("community_id", 0L);
        TLRPC.Chat community = getMessagesController().getChat(communityId);
        TLRPC.ChatFull full = getMessagesController().getChatFull(communityId);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(LocaleController.getString(R.string.CommunityAboutTitle, null));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Sides get 24dp, the top 80dp and the bottom none.
        layout.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(80), AndroidUtilities.dp(24), 0);
        layout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite, null));

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        title.setTypeface(AndroidUtilities.bold());
        title.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, null));
        // With no cached chat, the title is left empty rather than failing.
        title.setText(community != null ? community.title : "");
        layout.addView(title);

        TextView chats = new TextView(context);
        chats.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        chats.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText2, null));
        // Until the full info is loaded, the plural is formatted for a count of 0.
        chats.setText(LocaleController.formatPluralString("CommunityWithChats", full != null ? full.linked_peers.size() : 0));
        layout.addView(chats);
        // The same layout is stored both here and as the fragment's view.
        contentView = layout;
        return fragmentView = layout;
    }
}
