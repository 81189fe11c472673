package app.animation;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.z10;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * A server answer handled on the UI thread, by kind. 6: the peer {@code id} is taken from the
 * answer by a {@link PeerResolver} and handed to the callback (null when not found). 21: the
 * answer's updates are applied, then the step that waited for them runs.
 */
public final class UiCallbackTask implements Runnable {
    public final Object first;
    public final Object second;
    public final long id;
    public final Object third;
    public final int kind;

    public UiCallbackTask(PeerResolver resolver, TLObject response, long dialogId, z10<TLObject> callback, int kind) {
        this.first = resolver;
        this.second = response;
        this.id = dialogId;
        this.third = callback;
        this.kind = kind;
    }

    public UiCallbackTask(TLObject response, MessagesController messagesController, long dialogId, Runnable next, int kind) {
        this.first = response;
        this.second = messagesController;
        this.id = dialogId;
        this.third = next;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 6) {
            ((z10<TLObject>) third).a(((PeerResolver) first).take((TLObject) second, id));
        } else if (kind == 21) {
            if (first instanceof TLRPC.Updates) {
                ((MessagesController) second).processUpdates((TLRPC.Updates) first, false);
            }
            ((Runnable) third).run();
        }
    }
}
