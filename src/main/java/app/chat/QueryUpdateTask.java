package app.chat;

import org.telegram.messenger.ResultCallback2;

/** Hands the query that a field stores in {@code queryRef[0]} to {@code callback}. */
public final class QueryUpdateTask implements Runnable {
    private final String[] queryRef;
    private final ResultCallback2 callback;

    public QueryUpdateTask(String[] queryRef, ResultCallback2 callback) {
        this.queryRef = queryRef;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(queryRef[0]);
    }
}
