package org.telegram.ui.Components;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** An {@link AvatarDrawable} set from a user or a group alike, shown until its photo is read. */
public class AvatarPlaceholderDrawable extends AvatarDrawable {

    public AvatarPlaceholderDrawable(ThemeDelegate resourcesProvider) {
        super(resourcesProvider);
    }

    /** Shows the initials and colour of {@code userOrChat}, a user or a group. */
    public void setInfo(TLObject userOrChat) {
        if (userOrChat instanceof TLRPC.User) {
            setInfo((TLRPC.User) userOrChat);
        } else if (userOrChat instanceof TLRPC.Chat) {
            TLRPC.Chat chat = (TLRPC.Chat) userOrChat;
            setInfo(chat.id, chat.title, null, null);
        }
    }
}
