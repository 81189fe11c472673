package app.callbacks;

import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.BulletinFactory;

/** What follows the sending of a gift, a moment later, chosen by {@code kind}: 0 says that the gift went to {@code user}. */
public final class DelayedGiftAction implements Runnable {
    public final int kind;
    public final TLRPC.User user;

    public DelayedGiftAction(int kind, TLRPC.User user) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public void run() {
        if (kind == 0) {
            BulletinFactory.global().createSimpleBulletin(LocaleController.getString(R.string.GiftSent, null),
                    LocaleController.formatString(null, null, R.string.GiftSentTo, UserObject.getUserName(user))).show();
        }
    }
}
