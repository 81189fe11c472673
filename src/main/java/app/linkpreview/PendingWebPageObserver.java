package app.linkpreview;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationObserver;
import org.telegram.tgnet.TLRPC;

/**
 * Waits for the preview {@code webPageId} that the server was still making: once an update brings
 * it (event 59, the web page as its arg), the observer leaves its slot and hands the page on.
 */
public final class PendingWebPageObserver implements NotificationObserver {
    public final long webPageId;
    public final NotificationObserver[] slot;
    public final int currentAccount;
    public final WebPageCallback callback;

    public PendingWebPageObserver(long webPageId, NotificationObserver[] slot, int currentAccount, WebPageCallback callback) {
        this.webPageId = webPageId;
        this.slot = slot;
        this.currentAccount = currentAccount;
        this.callback = callback;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id != 59 || args.length == 0 || !(args[0] instanceof TLRPC.WebPage) || ((TLRPC.WebPage) args[0]).id != webPageId) {
            return;
        }
        NotificationCenter.getInstance(currentAccount).removeObserver(this, 59);
        slot[0] = null;
        TLRPC.WebPage page = (TLRPC.WebPage) args[0];
        callback.onResult(page instanceof TLRPC.TL_webPage ? page : null);
    }
}
