package dispatch;

import java.util.concurrent.Executor;

import org.telegram.messenger.AndroidUtilities;

/**
 * Executor that a typed request hands its reply to. Type 1 runs the reply on the UI thread; any
 * other type runs it on the thread that delivers it.
 */
public class ResponseExecutor implements Executor {
    public final int type;

    public ResponseExecutor(int type) {
        this.type = type;
    }

    @Override
    public void execute(Runnable command) {
        if (type == 1) {
            AndroidUtilities.runOnUIThread(command);
        } else {
            command.run();
        }
    }
}
