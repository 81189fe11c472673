package network;

import java.util.concurrent.Executor;

import org.telegram.messenger.AndroidUtilities;

/** Where the reply to a request is handed on, by {@code kind}: 1 the UI thread, any other the thread it came on. */
public final class RequestExecutor implements Executor {
    public final int kind;

    public RequestExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 1) {
            AndroidUtilities.runOnUIThread(command);
        } else {
            command.run();
        }
    }
}
