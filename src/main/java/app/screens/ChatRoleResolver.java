package app.screens;

import org.telegram.messenger.ChatObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/**
 * What a tap on a peer of a community's members sheet does, by what the user may do there:
 * 1 opens a user's dialog, 2 opens a chat the user is in or that anyone may open, 3 opens the
 * user's rights in a chat they made but have left, and 4 tells that the chat can't be opened.
 */
public final class ChatRoleResolver {
    private ChatRoleResolver() {
    }

    public static int resolve(int currentAccount, long dialogId) {
        if (dialogId > 0) {
            return 1;
        }
        TLRPC.Chat chat = MessagesController.getInstance(currentAccount).getChat(-dialogId);
        if (ChatObject.isInChat(chat) || ChatObject.isPublic(chat)) {
            return 2;
        }
        if (chat != null && chat.creator) {
            return 3;
        }
        return 4;
    }
}
