package app.runnables;

import app.animation.DataLoader;
import app.animation.ResultHandler;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarScreen;
import org.telegram.ui.Components.ContentListView;

/** Hands the answer to a request to its owner on the UI thread, by kind: 2 a loader's callback, 23 a loader's follow-up. */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /** Kind 0: only the error of a list screen's request. */
    public ResultRunnable(ContentListView listView, TLRPC.TL_error error, ActionBarScreen screen) {
        this(0, listView, error, screen, null);
    }

    /** A response for {@code owner}, with one more operand; {@code kind} tells them apart. */
    public ResultRunnable(Object owner, TLObject response, Object extra, int kind) {
        this(kind, owner, response, extra, null);
    }

    /** Kind 1: the response to a request made for a link. */
    public ResultRunnable(TLObject response, ResultHandler handler, String link) {
        this(1, handler, response, link, null);
    }

    /** Kind 2: a loader's response or error, for its callback. */
    public ResultRunnable(DataLoader loader, TLObject response, TLRPC.TL_error error, ResultCallback2 callback) {
        this(2, loader, response, error, callback);
    }

    private ResultRunnable(int kind, Object owner, Object first, Object second, Object third) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // The callback gets the response, or null when the request failed.
                ((ResultCallback2) third).onResult(second == null ? first : null);
                break;
            case 23:
                // The loader's request is answered: its follow-up runs.
                ((Runnable) second).run();
                break;
            default:
                break;
        }
    }
}
