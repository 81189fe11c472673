package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Obfuscated name of {@link AvatarDrawable}; {@code r} is setInfo of a user. */
public class r8_2 extends AvatarDrawable {
    public r8_2(ThemeDelegate resourcesProvider) {
        super(resourcesProvider);
    }

    /** The avatar of {@code chat}: its colour from the id, its letters from the title. */
    public r8_2(TLRPC.Chat chat) {
        super(null);
        if (chat != null) {
            setInfo(chat.id, chat.title, null, null);
        }
    }

    /** The avatar of {@code user}; {@code type} 0, the plain avatar, is the one kind there is. */
    public r8_2(int type, TLRPC.User user) {
        super(null);
        setInfo(user);
    }

    public void r(TLRPC.User user) {
        setInfo(user);
    }
}
