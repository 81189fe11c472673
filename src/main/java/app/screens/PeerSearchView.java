package app.screens;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_communities;

/**
 * The search of the members sheet's third page: it finds the user's own chats that may be added
 * to the community and hands them to the sheet ({@link CommunityRowsBuilder} kind 2), which lists
 * them. It shows nothing itself; the page's list does.
 */
public class PeerSearchView extends FrameLayout {
    private final CommunityMembersFragment fragment;
    private int requestToken;

    public PeerSearchView(Context context, CommunityMembersFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Looks for the chats whose title contains {@code query} that may be added to the community
     * {@code dialogId}; a newer search replaces one still running. The other arguments (a message
     * search's user, dates, filters and whether the last query was empty) don't narrow a search of
     * chats.
     */
    public void search(long userId, long dialogId, long minDate, long maxDate, Object filter, boolean reset, String query, boolean wasEmpty) {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(fragment.currentAccount);
        if (requestToken != 0) {
            connectionsManager.cancelRequest(requestToken, false);
        }
        // The page's button shows the search running; the results stop it (CommunityRowsBuilder kind 2).
        fragment.actionButton = fragment.chatActionButton;
        fragment.actionButton.setLoading(true);
        MessagesController messagesController = MessagesController.getInstance(fragment.currentAccount);
        TL_communities.TL_communities_searchPeersToLink req = new TL_communities.TL_communities_searchPeersToLink();
        req.community = messagesController.getInputPeer(dialogId);
        req.q = query == null ? "" : query;
        requestToken = connectionsManager.sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            requestToken = 0;
            ArrayList<TLRPC.Chat> found = null;
            if (response instanceof TL_communities.TL_communities_peers) {
                TL_communities.TL_communities_peers res = (TL_communities.TL_communities_peers) response;
                messagesController.putChats(res.chats);
                messagesController.putUsers(res.users);
                found = res.chats;
            }
            new CommunityRowsBuilder(fragment, 2).a(found, error);
        }));
    }
}
