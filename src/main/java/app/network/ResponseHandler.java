package app.network;

import java.util.concurrent.Executor;

import org.telegram.messenger.AndroidUtilities;

/** Where a request's answer is handled, by kind: 1 on the UI thread. */
public final class ResponseHandler implements Executor {
    public final int kind;

    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        AndroidUtilities.runOnUIThread(command);
    }
}
