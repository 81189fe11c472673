package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Obfuscated name of {@link AvatarDrawable}; {@code r} is setInfo of a user. */
public class r8_2 extends AvatarDrawable {
    public r8_2(ThemeDelegate resourcesProvider) {
        super(resourcesProvider);
    }

    public void r(TLRPC.User user) {
        setInfo(user);
    }
}
