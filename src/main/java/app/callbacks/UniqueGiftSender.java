package app.callbacks;

import app.animation.GiftActionSheet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.BulletinFactory;

/**
 * Sends a unique gift of {@link #currentAccount} on with {@link TL_stars.sendUniqueStarGift}. What
 * sending it costs comes off the account's stars; when they are too few the server refuses it and
 * a bulletin says so. {@link #onSent} runs once the gift went.
 */
public class UniqueGiftSender extends GiftActionSheet {
    public final int currentAccount;
    public final Runnable onSent;

    public UniqueGiftSender(int currentAccount, Runnable onSent) {
        this.currentAccount = currentAccount;
        this.onSent = onSent;
    }

    @Override
    public void sendGift(long peerId, TL_stars.TL_starGiftUnique gift, CharSequence message, boolean hideName) {
        TL_stars.sendUniqueStarGift req = new TL_stars.sendUniqueStarGift();
        req.gift_id = gift.id;
        req.to_id = MessagesController.getInstance(currentAccount).getInputPeer(peerId);
        req.hide_name = hideName;
        req.message = message == null || message.length() == 0 ? null : message.toString();
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error != null) {
                BulletinFactory.global().showError("BALANCE_TOO_LOW".equals(error.text)
                        ? LocaleController.getString(R.string.UniqueGiftStarsTooFew, null) : error.text, true);
                return;
            }
            BulletinFactory.global().createSimpleBulletin(LocaleController.getString(R.string.GiftSent, null), null).show();
            if (onSent != null) {
                onSent.run();
            }
        }));
    }
}
