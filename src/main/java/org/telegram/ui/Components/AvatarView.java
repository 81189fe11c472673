package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.tgnet.TLRPC;

/** An avatar image view that shows a chat. */
public class AvatarView extends g9_2 {
    public AvatarView(Context context) {
        super(context);
    }

    /** Shows {@code chat}'s photo, or {@code avatarDrawable} while it has none. */
    public void setChat(TLRPC.Chat chat, AvatarDrawable avatarDrawable) {
        f(chat, avatarDrawable);
    }
}
