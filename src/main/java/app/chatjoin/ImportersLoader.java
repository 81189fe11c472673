package app.chatjoin;

import android.text.TextUtils;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC;

/** Asks the server for a group's pending join requests (messages.getChatInviteImporters). */
public final class ImportersLoader {
    public final int currentAccount;

    public ImportersLoader(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /**
     * Sends for up to {@code limit} pending requests to join {@code peer}, newest first, after
     * {@code offset} (from the newest when null), those whose users' names match {@code query}
     * when it is not empty. The users that come with them are kept; {@code callback} gets the
     * reply on the network thread. Returns the request's token.
     */
    public int a(TLRPC.InputPeer peer, String query, TLRPC.TL_chatInviteImporter offset, int limit, RequestDelegate callback) {
        TLRPC.TL_messages_getChatInviteImporters req = new TLRPC.TL_messages_getChatInviteImporters();
        req.requested = true;
        req.peer = peer;
        req.limit = limit;
        if (!TextUtils.isEmpty(query)) {
            req.q = query;
        }
        if (offset == null) {
            req.offset_user = new TLRPC.TL_inputUserEmpty();
        } else {
            TLRPC.TL_inputUser user = new TLRPC.TL_inputUser();
            user.user_id = offset.user_id;
            req.offset_user = user;
            req.offset_date = offset.date;
        }
        return ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.TL_messages_chatInviteImporters) {
                MessagesController.getInstance(currentAccount).putUsers(((TLRPC.TL_messages_chatInviteImporters) response).users);
            }
            callback.run(response, error);
        });
    }
}
