package search;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/**
 * Finds users on the server for a search field: a query is looked up as a username. Each search
 * carries its own id; {@link Delegate#onDataSetChanged} tells when the results of one came.
 */
public class SearchAdapter {

    /** Told that the results of the search {@code searchId} came. */
    public interface Delegate {
        void onDataSetChanged(int searchId);
    }

    public final int currentAccount;
    public final Delegate delegate;
    /** The users found by the last search. */
    public final ArrayList<TLRPC.User> results = new ArrayList<>();
    private int lastSearchId = -1;
    private int requestToken;

    public SearchAdapter(int currentAccount, Delegate delegate) {
        this.currentAccount = currentAccount;
        this.delegate = delegate;
    }

    /**
     * Looks {@code query} up on the server (a leading "@" is dropped). The users found replace the
     * results; {@code allowSelf}: the account's own user may be among them; {@code onEnd}, when
     * given, runs after they came. The other flags and ids narrow kinds of results (chats, phone
     * numbers) that a lookup by username does not give.
     */
    public void search(String query, boolean allowUsernames, boolean allowChats, boolean allowBots, boolean allowSelf,
                       boolean canAddGroupsOnly, long channelId, boolean phoneNumbers, int type, int searchId,
                       long exceptChatId, Runnable onEnd) {
        cancel();
        lastSearchId = searchId;
        String username = query.startsWith("@") ? query.substring(1) : query;
        if (!allowUsernames || username.isEmpty()) {
            results.clear();
            delegate.onDataSetChanged(searchId);
            return;
        }
        TLRPC.TL_contacts_resolveUsername req = new TLRPC.TL_contacts_resolveUsername();
        req.username = username;
        requestToken = ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (searchId != lastSearchId) {
                return;
            }
            requestToken = 0;
            results.clear();
            if (response instanceof TLRPC.TL_contacts_resolvedPeer) {
                TLRPC.User user = ((TLRPC.TL_contacts_resolvedPeer) response).user;
                if (user != null && (allowSelf || !user.self)) {
                    MessagesController.getInstance(currentAccount).putUser(user, false);
                    results.add(user);
                }
            }
            delegate.onDataSetChanged(searchId);
            if (onEnd != null) {
                onEnd.run();
            }
        }));
    }

    /** Drops the results and any search on its way. */
    public void clear() {
        cancel();
        lastSearchId = -1;
        results.clear();
    }

    private void cancel() {
        if (requestToken != 0) {
            ConnectionsManager.getInstance(currentAccount).cancelRequest(requestToken, true);
            requestToken = 0;
        }
    }
}
