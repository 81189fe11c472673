package app.animation;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_stars;

/**
 * The collections of the gifts of {@link #dialogId}, in the order the user keeps them. After they
 * load and when their order is applied it posts {@link NotificationCenter#starUserGiftsLoaded}
 * with the dialog id and itself.
 */
public class GiftCollections {
    public final int account;
    public final long dialogId;
    public final ArrayList<TL_stars.TL_starGiftCollection> collections = new ArrayList<>();

    public GiftCollections(int account, long dialogId) {
        this.account = account;
        this.dialogId = dialogId;
    }

    /** Asks for the collections and shows them when they come. */
    public void load() {
        TL_stars.getStarGiftCollections req = new TL_stars.getStarGiftCollections();
        req.peer = MessagesController.getInstance(account).getInputPeer(dialogId);
        ConnectionsManager.getInstance(account).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TL_stars.starGiftCollections) {
                collections.clear();
                collections.addAll(((TL_stars.starGiftCollections) response).collections);
                applyOrder();
            }
        }));
    }

    /** Makes the current order of {@link #collections} the one shown. */
    public void applyOrder() {
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.starUserGiftsLoaded, dialogId, this);
    }
}
