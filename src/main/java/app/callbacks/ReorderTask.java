/*
 * Runnable that performs one of three actions on an fp0 host, chosen by mode: 0 sends the current
 * collection order, 1 calls setReorderingCollections(true), and any other value calls a.
 */
package app.callbacks;

import app.animation.GiftCollections;

import java.util.ArrayList;

import org.telegram.messenger.jp;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.fp0;

public final class ReorderTask implements Runnable {
    public final int mode; public final fp0 host;
    public ReorderTask(fp0 host, int mode) { this.mode = mode; this.host = host; }
    @Override
    public final void run() {
        switch (mode) {
            // The request lists collection_id values in the order of ref.collections. It is sent
            // with no response handler, and applyOrder runs at once without waiting for a reply.
            case 0: GiftCollections ref = host.e; int account = ref.account; long peer = ref.dialogId; ArrayList<TL_stars.TL_starGiftCollection> col = ref.collections; TL_stars.reorderStarGiftCollections req = new TL_stars.reorderStarGiftCollections(); req.peer = jp.s1(account).j1(peer); for (TL_stars.TL_starGiftCollection ch : col) { req.order.add(ch.collection_id); } ConnectionsManager.getInstance(account).sendRequest(req, null); ref.applyOrder(); break;
            case 1: host.setReorderingCollections(true); break;
            default: host.a(); break;
        }
    }
}
