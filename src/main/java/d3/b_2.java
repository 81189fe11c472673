package d3;

import java.util.concurrent.Executor;

import org.telegram.messenger.AndroidUtilities;

/** Executor chosen by type: 1 runs the task on the UI thread, any other type where it is handed in. */
public final class b_2 implements Executor {
    public final int type;

    public b_2(int type) {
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
