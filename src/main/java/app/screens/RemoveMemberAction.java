package app.screens;

import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_communities;
import org.telegram.ui.ActionBar.f6_2;

/**
 * Takes a peer out of the community of a members sheet (kind 1, the only kind): the server
 * unlinks it, and the sheet shows the community's chats again, or the error.
 */
public final class RemoveMemberAction implements Runnable {
    public final CommunityMembersFragment fragment;
    /** The peer is a bot. */
    public final boolean bot;
    /** The peer is a broadcast channel. */
    public final boolean channel;
    public final long dialogId;
    public final int kind;

    public RemoveMemberAction(CommunityMembersFragment fragment, boolean bot, boolean channel, long dialogId, int kind) {
        this.fragment = fragment;
        this.bot = bot;
        this.channel = channel;
        this.dialogId = dialogId;
        this.kind = kind;
    }

    @Override
    public void run() {
        MessagesController messagesController = MessagesController.getInstance(fragment.currentAccount);
        TL_communities.TL_communities_unlinkPeer req = new TL_communities.TL_communities_unlinkPeer();
        req.community = messagesController.getInputPeer(fragment.dialogId);
        req.peer = messagesController.getInputPeer(dialogId);
        ConnectionsManager.getInstance(fragment.currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error != null) {
                f6_2.q((FrameLayout) fragment.b, fragment.J0, error, false);
                return;
            }
            messagesController.loadFullChat(fragment.communityId);
        }));
    }
}
