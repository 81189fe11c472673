package app.animation;

import app.callbacks.GiftCallback;
import app.messaging.Messages;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;

/** An account's dealings in stars: buying star gifts for peers and paid-message charges. */
public class StarsHelper {
    public final int currentAccount;

    public StarsHelper(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /**
     * Buys {@code gift} for {@code peerId} (stars.sendStarGift); {@code hideName} keeps the
     * sender's name from the receiver, {@code includeUpgrade} pays the upgrade too, {@code message}
     * (may be null) goes with it. The updates of the reply are applied before {@code callback} hears.
     */
    public void sendGift(TL_stars.StarGift gift, boolean hideName, boolean includeUpgrade, long peerId, TLRPC.TL_textWithEntities message, GiftCallback callback) {
        TL_stars.sendStarGift req = new TL_stars.sendStarGift();
        req.gift_id = gift.id;
        req.hide_name = hideName;
        req.include_upgrade = includeUpgrade;
        req.peer = MessagesController.getInstance(currentAccount).getInputPeer(peerId);
        req.message = message;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC.Updates) {
                MessagesController.getInstance(currentAccount).processUpdates((TLRPC.Updates) response, false);
            }
            AndroidUtilities.runOnUIThread(() -> {
                if (callback != null) {
                    callback.onResult(error);
                }
            });
        });
    }

    /**
     * Forgets what {@code dialogId} was charged per message in the chat {@code chatDialogId}
     * (stored as the dialog bar's paying value) and tells the views showing it;
     * {@code refunded}: what was charged was paid back.
     */
    public void clearChatCharge(long chatDialogId, long dialogId, boolean refunded) {
        MessagesController.getInstance(currentAccount).g7.edit().putLong(Messages.concat(dialogId, "dialog_bar_paying_" + chatDialogId + "_"), 0).apply();
        NotificationCenter.getInstance(currentAccount).postNotificationName(238, chatDialogId);
    }
}
