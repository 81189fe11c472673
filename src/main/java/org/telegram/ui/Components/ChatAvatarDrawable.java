package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

/** The avatar of a chat: its colour from the id, its letters from the title. */
public class ChatAvatarDrawable extends r8_2 {
    public ChatAvatarDrawable(TLRPC.Chat chat) {
        super(chat);
    }
}
