package dispatch;

import app.qrscan.StickerPanelView;

import org.telegram.tgnet.TLRPC;

/**
 * Work handed to the UI thread, by code: 23 is a custom emoji document that the emoji panel asked
 * for by id; now that it is known the panel rebuilds, so its tile shows.
 */
public final class DispatchRunnable implements Runnable {
    public final int code;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int code, Object target, Object value) {
        this.code = code;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (code == 23 && value instanceof TLRPC.Document) {
            ((StickerPanelView) target).rebuildSections();
        }
    }
}
