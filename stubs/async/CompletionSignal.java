package async;

import java.util.concurrent.CountDownLatch;

/** Stands for a one-shot deferred value (a coroutine CompletableDeferred): completed once, then holds its value. */
public class CompletionSignal {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile boolean completed;
    private Object value;

    public boolean isCompleted() {
        return completed;
    }

    /** Completes with value; false when it was completed already. */
    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        latch.countDown();
        return true;
    }

    /** Waits for the value. */
    public Object await() throws InterruptedException {
        latch.await();
        return value;
    }
}
