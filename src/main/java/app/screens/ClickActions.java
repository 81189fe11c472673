package app.screens;

import android.content.Context;

import app.animation.DeferredTask;
import app.chatlist.AbstractImmutableCollection;
import app.chatlist.CommunityRowRenderer;
import app.chatlist.RowData;

import collection.LongKeyMap;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.PeerUtils;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_communities;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.i31;

/**
 * The pending requests of users to link a chat to the community {@code communityId}, newest
 * first. Its rows ({@link CommunityRowRenderer}) hand their taps here: approving links the chat,
 * declining drops the request, and either way the row goes at once.
 * {@link #onUpdate} runs on the UI thread whenever the requests change.
 */
public class ClickActions extends AbstractImmutableCollection {
    /** The requests last loaded for each account and community, shown again at once on the next visit. */
    private static final HashMap<String, ArrayList<TL_communities.CommunityPeerRequest>> kept = new HashMap<>();

    public final Context context;
    public final ThemeDelegate resourcesProvider;
    public final BulletinFactory bulletinFactory;
    public final int currentAccount;
    public final long communityId;
    public final ArrayList<TL_communities.CommunityPeerRequest> peerRequests = new ArrayList<>();
    /** How many requests wait, as the server last said, less those answered since. */
    public int totalCount;
    /** How many of them the user has not seen; the server keeps no marks of that, so every waiting one counts. */
    public int unreadCount;
    /** The requests came from the server. */
    public boolean loaded;
    public boolean loading;
    /** The screen that shows the rows; it opens the users they name. */
    public ClickHandler clickHandler;
    public Runnable onUpdate;
    /** The request whose answer is being sent; null when none is. */
    public TL_communities.CommunityPeerRequest pendingRequest;
    /** The chats whose requests are being answered. */
    public final LongKeyMap processingPeers = new LongKeyMap();
    /** Work left to run as the screen closes, once. */
    public Runnable pendingTask;
    private int requestToken;

    public ClickActions(Context context, ThemeDelegate resourcesProvider, BulletinFactory bulletinFactory, int currentAccount, long communityId) {
        this.context = context;
        this.resourcesProvider = resourcesProvider;
        this.bulletinFactory = bulletinFactory;
        this.currentAccount = currentAccount;
        this.communityId = communityId;
    }

    /** Shows the requests kept from the last visit, if any. */
    public void load() {
        ArrayList<TL_communities.CommunityPeerRequest> last = kept.get(key());
        if (last != null && peerRequests.isEmpty()) {
            peerRequests.addAll(last);
            totalCount = last.size();
            unreadCount = totalCount;
            updateRows();
        }
    }

    /** Asks the server for the requests again; they replace what is held. */
    public void refresh() {
        if (loading) {
            ConnectionsManager.getInstance(currentAccount).cancelRequest(requestToken, false);
        }
        loading = true;
        MessagesController messagesController = MessagesController.getInstance(currentAccount);
        TL_communities.TL_communities_getPeerLinkRequests req = new TL_communities.TL_communities_getPeerLinkRequests();
        req.community = messagesController.getInputPeer(-communityId);
        requestToken = ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            loading = false;
            if (!(response instanceof TL_communities.TL_communities_peerLinkRequests)) {
                if (error != null) {
                    bulletinFactory.showError(error.text, false);
                }
                return;
            }
            TL_communities.TL_communities_peerLinkRequests res = (TL_communities.TL_communities_peerLinkRequests) response;
            messagesController.putUsers(res.users);
            messagesController.putChats(res.chats);
            peerRequests.clear();
            peerRequests.addAll(res.requests);
            totalCount = res.count;
            unreadCount = res.count;
            loaded = true;
            kept.put(key(), new ArrayList<>(peerRequests));
            updateRows();
        }));
    }

    /** The list scrolled; the server sends every request at once, so only a list shown before the first answer asks for them. */
    public void update(RecyclerListView listView) {
        if (!loaded && !loading) {
            refresh();
        }
    }

    /** Tells the screen the requests changed; {@code reload} first asks the server for them again. */
    public void update(boolean reload, boolean animated) {
        if (reload) {
            refresh();
        }
        updateRows();
    }

    /** Adds a row for each request held: the chat asked for, tagged with the user who asks. */
    public void addRows(ArrayList<Object> items) {
        MessagesController messagesController = MessagesController.getInstance(currentAccount);
        i31 last = null;
        for (TL_communities.CommunityPeerRequest request : peerRequests) {
            TLRPC.User user = messagesController.getUser(request.user_id);
            if (user == null) {
                continue;
            }
            long peerId = PeerUtils.getPeerId(request.peer);
            i31 item = i31.K(CommunityRowRenderer.class);
            item.G = new RowData(peerId, user, false);
            item.H = this;
            item.id = (int) peerId;
            items.add(item);
            last = item;
        }
        if (last != null) {
            last.j = true;
        }
    }

    /** Approves ({@code approve}) or declines every request held. */
    public void processAll(boolean approve) {
        ArrayList<Long> peers = new ArrayList<>();
        for (TL_communities.CommunityPeerRequest request : peerRequests) {
            peers.add(PeerUtils.getPeerId(request.peer));
        }
        for (long peerId : peers) {
            onPeerClick(peerId, approve);
        }
    }

    /**
     * Approves (the chat is linked to the community) or declines the request to link the chat
     * {@code peerId}. Its rows go at once; should the server refuse, the error shows and the
     * requests are loaded again.
     */
    public void onPeerClick(long peerId, boolean approve) {
        int removed = 0;
        for (TL_communities.CommunityPeerRequest request : peerRequests) {
            if (PeerUtils.getPeerId(request.peer) == peerId) {
                removed++;
            }
        }
        totalCount = Math.max(0, totalCount - removed);
        unreadCount = Math.min(unreadCount, totalCount);
        // Drops the rows, tells the screen and sends the answer (ActionCallback takes a refusal).
        new DeferredTask(this, peerId, approve, 2).run();
        kept.put(key(), new ArrayList<>(peerRequests));
    }

    /** The rows changed: tells the screen. */
    public void updateRows() {
        if (onUpdate != null) {
            onUpdate.run();
        }
    }

    private String key() {
        return currentAccount + ":" + communityId;
    }
}
