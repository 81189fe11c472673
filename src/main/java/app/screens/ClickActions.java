package app.screens;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chatjoin.ImportersLoader;
import app.chatlist.RowData;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The pending join requests of a community (the group {@code chatId}), newest first, loaded a
 * page at a time. {@link #onUpdate} runs on the UI thread whenever they change.
 */
public class ClickActions {
    private static final int PAGE_SIZE = 30;
    /** The requests last loaded for each account and community, shown again at once on the next visit. */
    private static final HashMap<String, ArrayList<TLRPC.TL_chatInviteImporter>> kept = new HashMap<>();

    public final Context context;
    public final ThemeDelegate resourcesProvider;
    public final BulletinFactory bulletinFactory;
    public final int currentAccount;
    public final long chatId;
    public final ArrayList<TLRPC.TL_chatInviteImporter> requests = new ArrayList<>();
    /** The first page came from the server. */
    public boolean loaded;
    public boolean loading;
    /** The server has no older requests than those held. */
    public boolean endReached;
    public Runnable onUpdate;
    /** Work left to run as the screen closes, once. */
    public Runnable pendingTask;
    private int requestToken;

    public ClickActions(Context context, ThemeDelegate resourcesProvider, BulletinFactory bulletinFactory, int currentAccount, long chatId) {
        this.context = context;
        this.resourcesProvider = resourcesProvider;
        this.bulletinFactory = bulletinFactory;
        this.currentAccount = currentAccount;
        this.chatId = chatId;
    }

    /** Shows the requests kept from the last visit, if any. */
    public void load() {
        ArrayList<TLRPC.TL_chatInviteImporter> last = kept.get(key());
        if (last != null && requests.isEmpty()) {
            requests.addAll(last);
            notifyUpdate();
        }
    }

    /** Asks the server for the newest page again; it replaces what is held. */
    public void refresh() {
        if (loading) {
            ConnectionsManager.getInstance(currentAccount).cancelRequest(requestToken, false);
        }
        loadPage(null);
    }

    /** Loads the next page once {@code listView} shows its last rows. */
    public void update(RecyclerListView listView) {
        if (loading || endReached || !loaded || !(listView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
        int total = listView.getAdapter() != null ? listView.getAdapter().getItemCount() : 0;
        if (layoutManager.findLastVisibleItemPosition() >= total - 5) {
            loadPage(requests.isEmpty() ? null : requests.get(requests.size() - 1));
        }
    }

    /** Tells the screen the requests changed; {@code reload} first asks the server for the newest page again. */
    public void update(boolean reload, boolean animated) {
        if (reload) {
            refresh();
        }
        notifyUpdate();
    }

    /** Adds a row for each request held, tagged with its user. */
    public void addRows(ArrayList<Object> items) {
        MessagesController messagesController = MessagesController.getInstance(currentAccount);
        for (TLRPC.TL_chatInviteImporter request : requests) {
            TLRPC.User user = messagesController.getUser(request.user_id);
            if (user != null) {
                items.add(JoinRequestRowFactory.of(new RowData(user.id, user, false), request));
            }
        }
    }

    /** Approves ({@code approve}) or dismisses every request held; each leaves the list as the server agrees. */
    public void processAll(boolean approve) {
        MessagesController messagesController = MessagesController.getInstance(currentAccount);
        for (TLRPC.TL_chatInviteImporter request : new ArrayList<>(requests)) {
            TLRPC.TL_messages_hideChatJoinRequest req = new TLRPC.TL_messages_hideChatJoinRequest();
            req.approved = approve;
            req.peer = messagesController.getInputPeer(-chatId);
            TLRPC.TL_inputUser user = new TLRPC.TL_inputUser();
            user.user_id = request.user_id;
            req.user_id = user;
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
                if (response instanceof TLRPC.Updates) {
                    messagesController.processUpdates((TLRPC.Updates) response, false);
                }
                AndroidUtilities.runOnUIThread(() -> {
                    if (error != null) {
                        bulletinFactory.showError(error.text, false);
                        return;
                    }
                    requests.remove(request);
                    kept.put(key(), new ArrayList<>(requests));
                    notifyUpdate();
                });
            });
        }
    }

    private void loadPage(TLRPC.TL_chatInviteImporter offset) {
        loading = true;
        TLRPC.InputPeer peer = MessagesController.getInstance(currentAccount).getInputPeer(-chatId);
        requestToken = new ImportersLoader(currentAccount).a(peer, null, offset, PAGE_SIZE, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            loading = false;
            if (!(response instanceof TLRPC.TL_messages_chatInviteImporters)) {
                if (error != null) {
                    bulletinFactory.showError(error.text, false);
                }
                return;
            }
            TLRPC.TL_messages_chatInviteImporters res = (TLRPC.TL_messages_chatInviteImporters) response;
            if (offset == null) {
                requests.clear();
            }
            requests.addAll(res.importers);
            loaded = true;
            endReached = res.importers.size() < PAGE_SIZE || requests.size() >= res.count;
            kept.put(key(), new ArrayList<>(requests));
            notifyUpdate();
        }));
    }

    private String key() {
        return currentAccount + ":" + chatId;
    }

    private void notifyUpdate() {
        if (onUpdate != null) {
            onUpdate.run();
        }
    }
}
