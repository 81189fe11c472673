package coroutines;

/** A suspended task that is resumed once with its result, unless it was cancelled first. */
public class CancellableTask {
    private boolean active = true;
    private Object result;

    public synchronized boolean isActive() {
        return active;
    }

    /** Resumes the task with {@code value}: the result, or a failure from {@link results.ResultFactory}. */
    public synchronized void resumeWith(Object value) {
        if (active) {
            active = false;
            result = value;
            notifyAll();
        }
    }

    public synchronized void cancel() {
        active = false;
        notifyAll();
    }

    /** The value the task was resumed with, or null. */
    public synchronized Object getResult() {
        return result;
    }
}
