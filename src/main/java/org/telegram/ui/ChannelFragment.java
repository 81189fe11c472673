package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.BulletinFactory;

/**
 * The screen of a channel the user is joining (channels.joinChannel): it shows the channel's
 * title; once joined the channel's chat replaces it, a refusal shows as an error.
 */
public class ChannelFragment extends BaseFragment {
    public final long chatId;

    public ChannelFragment(long chatId) {
        this.chatId = chatId;
    }

    @Override
    public View createView(Context context) {
        TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(chatId);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteBlackText));
        title.setText(chat != null ? chat.title : "");
        fragmentView = title;
        return title;
    }

    /** The channel was joined: its chat opens in place of this screen. */
    public void onJoined() {
        presentFragment(ChatActivity.ofDialog(-chatId));
        finishFragment();
    }

    /** The server refused the join: the error shows. */
    public void onJoinFailed(TLRPC.TL_error error) {
        BulletinFactory.of(this).showForError(error, false);
    }
}
