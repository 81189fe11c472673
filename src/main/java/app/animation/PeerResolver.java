package app.animation;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/** Finds a user or chat by id in a server answer that lists users or chats, and keeps them for the account. */
public class PeerResolver {
    public final int currentAccount;

    public PeerResolver(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Keeps the users and chats of {@code response} and gives the one of dialog {@code dialogId}, or null. */
    public TLObject take(TLObject response, long dialogId) {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        TLObject found = null;
        if (response instanceof Vector) {
            for (Object item : ((Vector) response).objects) {
                if (item instanceof TLRPC.User) {
                    controller.putUser((TLRPC.User) item, false);
                    if (((TLRPC.User) item).id == dialogId) {
                        found = (TLRPC.User) item;
                    }
                } else if (item instanceof TLRPC.Chat) {
                    controller.putChat((TLRPC.Chat) item, false);
                    if (-((TLRPC.Chat) item).id == dialogId) {
                        found = (TLRPC.Chat) item;
                    }
                }
            }
        }
        return found;
    }
}
