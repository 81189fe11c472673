package org.telegram.messenger;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * The answer to a request about the community {@code communityId}. Kind 2 (a link request
 * answered): once it went through the community's full info is loaded again, its linked chats and
 * waiting count having changed; then {@code callback} gets the answer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class i9_2 implements s10 {
    public final MessagesController messagesController;
    public final long communityId;
    public final s10<TLObject, TLRPC.TL_error> callback;

    public i9_2(MessagesController messagesController, long communityId, s10<TLObject, TLRPC.TL_error> callback, int kind) {
        this.messagesController = messagesController;
        this.communityId = communityId;
        this.callback = callback;
    }

    @Override
    public void a(Object response, Object error) {
        if (error == null) {
            messagesController.loadFullChat(communityId);
        }
        callback.a((TLObject) response, (TLRPC.TL_error) error);
    }
}
