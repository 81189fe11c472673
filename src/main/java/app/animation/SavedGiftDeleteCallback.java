package app.animation;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.BulletinFactory;

import progress.ButtonLoader;

/**
 * The answer to deleting a saved gift (stars.deleteStarGift) of the dialog {@code dialogId}, on
 * the UI thread: the dialog button's progress ends; the gift list loads again without the gift,
 * or the refusal shows.
 */
public final class SavedGiftDeleteCallback implements RequestDelegate {
    public final ChatListAdapter adapter;
    public final ButtonLoader loader;

    public SavedGiftDeleteCallback(ChatListAdapter adapter, ButtonLoader loader, long dialogId) {
        this.adapter = adapter;
        this.loader = loader;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        AndroidUtilities.runOnUIThread(() -> {
            if (loader != null) {
                loader.stop();
            }
            if (error != null) {
                BulletinFactory.global().showForError(error, false);
                return;
            }
            adapter.refresh();
        });
    }
}
