package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** What the signed-in user may do in a chat. */
public final class ChatPermissions {
    private ChatPermissions() {
    }

    /** Whether the user may change the chat's settings: its creator may. */
    public static boolean canManageChat(TLRPC.Chat chat) {
        return chat != null && chat.creator;
    }

    /** Whether the user may do the admin {@code action} in the chat (see {@link ChatObject#canUserDoAdminAction}). */
    public static boolean hasPermission(int action, TLRPC.Chat chat) {
        return ChatObject.canUserDoAdminAction(action, chat);
    }
}
