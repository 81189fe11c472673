package org.telegram.messenger;

import org.telegram.tgnet.TLObject;

/**
 * Finds a peer by its dialog id for the account: a user (positive id) or a group or channel
 * (negative id), from what the account holds or else from the server (their full info).
 */
public class PeerLoader {
    private static final PeerLoader[] instances = new PeerLoader[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public static PeerLoader getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new PeerLoader(num);
            }
            return instances[num];
        }
    }

    public PeerLoader(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Hands the user or chat of {@code dialogId} to {@code callback} on the UI thread; null when the server knows none. */
    public void loadPeer(long dialogId, z10<TLObject> callback) {
        MessagesController controller = MessagesController.getInstance(currentAccount);
        TLObject known = dialogId > 0 ? controller.getUser(dialogId) : controller.getChat(-dialogId);
        if (known != null) {
            AndroidUtilities.runOnUIThread(() -> callback.a(known));
        } else if (dialogId > 0) {
            controller.loadFullUser(dialogId, full -> callback.a(controller.getUser(dialogId)));
        } else {
            controller.T2(-dialogId, () -> callback.a(controller.getChat(-dialogId)), 0);
        }
    }
}
