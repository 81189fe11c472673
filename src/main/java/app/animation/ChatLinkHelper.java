package app.animation;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.BulletinFactory;

/**
 * Links a chat to another (a discussion group to its channel): once the server answered, the
 * chat's full info is loaded again and {@link #onLinked} runs, or the refusal shows.
 */
public class ChatLinkHelper {
    public final BulletinFactory bulletinFactory;
    /** Runs once the link went through; may be null. */
    public final Runnable onLinked;

    public ChatLinkHelper(BulletinFactory bulletinFactory, Runnable onLinked) {
        this.bulletinFactory = bulletinFactory;
        this.onLinked = onLinked;
    }

    /** The server answered linking the chat {@code chatId}. */
    public void onLinkAnswered(MessagesController messagesController, long chatId, TLRPC.TL_error error) {
        if (error != null) {
            bulletinFactory.showForError(error, false);
            return;
        }
        messagesController.loadFullChat(chatId);
        if (onLinked != null) {
            onLinked.run();
        }
    }
}
