package org.telegram.messenger;

import android.text.TextUtils;

import org.telegram.tgnet.TLRPC;

/** Helpers for chats. */
public class ChatObject {
    /** Admin actions, as {@link #canUserDoAdminAction} takes them: changing the chat's info. */
    public static final int ACTION_CHANGE_INFO = 1;

    /**
     * The chat's public username, or null when it has none; {@code editable} asks only for a
     * username that the chat's admins may change (every username here is).
     */
    public static String getPublicUsername(TLRPC.Chat chat, boolean editable) {
        if (chat == null || TextUtils.isEmpty(chat.username)) {
            return null;
        }
        return chat.username;
    }

    /** Whether the signed-in user may do the admin {@code action} in the chat: its creator may. */
    public static boolean canUserDoAdminAction(int action, TLRPC.Chat chat) {
        return chat != null && chat.creator;
    }

    /** Whether the chat has a public username, so that anyone may open it. */
    public static boolean isPublic(TLRPC.Chat chat) {
        return getPublicUsername(chat, false) != null;
    }

    /** Whether the signed-in user is in the chat. */
    public static boolean isInChat(TLRPC.Chat chat) {
        return chat != null && !chat.left;
    }

    public static boolean t0(TLRPC.Chat chat) {
        return isPublic(chat);
    }

    public static boolean j0(TLRPC.Chat chat) {
        return isInChat(chat);
    }

    public static boolean w(int action, TLRPC.Chat chat) {
        return canUserDoAdminAction(action, chat);
    }

    /** Whether the chat is a channel: a broadcast channel or a megagroup. */
    public static boolean isChannel(TLRPC.Chat chat) {
        return chat instanceof TLRPC.TL_channel;
    }

    public static boolean T(TLRPC.Chat chat) {
        return isChannel(chat);
    }

    public static boolean R(TLRPC.Chat chat) {
        return isChannelAndNotMegaGroup(chat);
    }

    /** Whether the chat is a broadcast channel (a channel that is not a megagroup). */
    public static boolean isChannelAndNotMegaGroup(TLRPC.Chat chat) {
        return chat instanceof TLRPC.TL_channel && !chat.megagroup;
    }

    public static boolean V(TLRPC.Chat chat) {
        return isChannelAndNotMegaGroup(chat);
    }

    /** Whether the chat is a forum: its messages are sorted into topics. */
    public static boolean isForum(TLRPC.Chat chat) {
        return chat != null && chat.forum;
    }

    public static boolean c0(TLRPC.Chat chat) {
        return isForum(chat);
    }

    /** Whether the user reads the forum as one list of messages rather than topic by topic. */
    public static boolean isForumViewedAsMessages(TLRPC.Chat chat) {
        return chat != null && chat.view_forum_as_messages;
    }

    public static boolean a(TLRPC.Chat chat) {
        return isForumViewedAsMessages(chat);
    }

    public static boolean y(int action, TLRPC.Chat chat) {
        return canUserDoAdminAction(action, chat);
    }
}
