package org.telegram.ui.Components;

import android.view.View;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;

/**
 * A mention, hashtag, cashtag, wallet address ("tonaddress:") or bank card ("card:") in a message:
 * a link to its own text. {@code style.entity} tells the kind, when there is a style.
 */
public class MentionSpan extends UrlSpan {
    public MentionSpan(String value, SpanStyle style) {
        super(value, style);
    }

    /** A mention opens the dialog of the user or group its username names; an unknown name shows the server's error. */
    @Override
    public void onClick(View widget) {
        if (!getURL().startsWith("@")) {
            super.onClick(widget);
            return;
        }
        MessagesController controller = MessagesController.getInstance(UserConfig.selectedAccount);
        controller.getUsernameResolver().resolvePeer(getURL().substring(1), (peer, error) -> {
            BaseFragment fragment = LaunchActivity.T();
            if (peer == null) {
                BulletinFactory.global().showForError(error, false);
            } else if (fragment != null && peer.user != null) {
                controller.putUser(peer.user, false);
                fragment.presentFragment(ChatActivity.ofDialog(peer.user.id));
            } else if (fragment != null && peer.chat != null) {
                controller.putChat(peer.chat, false);
                fragment.presentFragment(ChatActivity.ofDialog(-peer.chat.id));
            }
        });
    }
}
