package app.tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Where a crash session's disk writes run: {@link #queue}, one after the other off the main thread. */
public final class CallTracker {
    public final TaskQueue queue = new TaskQueue();

    /** Runs the tasks handed to it one at a time, in order, on a thread of its own. */
    public static final class TaskQueue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }
}
