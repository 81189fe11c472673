package app.callbacks;

import app.animation.ChatLinkHelper;
import app.requests.BoostRequest;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stories;

/**
 * A server answer handled on the UI thread, by kind. 2: a channel's boosts status for a gift
 * sheet goes to its {@link BoostRequest} (null when the request failed). 7: the answer to linking
 * a chat goes to its {@link ChatLinkHelper}.
 */
public final class ResponseTask implements Runnable {
    public final Object target;
    public final Object extra;
    public final TLObject response;
    public final long id;
    public final TLRPC.TL_error error;
    public final int kind;

    public ResponseTask(Object sheet, Object request, TLObject response, long dialogId, TLRPC.TL_error error, int kind) {
        this.target = sheet;
        this.extra = request;
        this.response = response;
        this.id = dialogId;
        this.error = error;
        this.kind = kind;
    }

    public ResponseTask(Object helper, TLObject response, Object messagesController, TLRPC.TL_error error, long chatId, int kind) {
        this.target = helper;
        this.extra = messagesController;
        this.response = response;
        this.id = chatId;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((BoostRequest) extra).callback.a(error == null && response instanceof TL_stories.TL_premium_boostsStatus
                    ? (TL_stories.TL_premium_boostsStatus) response : null);
        } else if (kind == 7) {
            ((ChatLinkHelper) target).onLinkAnswered((MessagesController) extra, id, error);
        }
    }
}
