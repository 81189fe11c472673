package app.callbacks;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;

/**
 * A user picked in a list of the admins of {@code chat} (the community members sheet). Kind 2
 * opens the chat with the user over {@code fragment}'s screen.
 */
public final class ChatActionCallback {
    public final BaseFragment fragment;

    public ChatActionCallback(BaseFragment fragment, TLRPC.Chat chat, int currentAccount, int kind) {
        this.fragment = fragment;
    }

    /** The user {@code userId} was picked. */
    public void onUserPicked(long userId) {
        fragment.presentFragment(ChatActivity.ofDialog(userId));
    }
}
