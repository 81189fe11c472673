package concurrent;

import android.os.StrictMode;

/**
 * Stands for the thread set-up of a library's thread factory: the priority and StrictMode policy
 * each of its threads runs with.
 */
public final class PriorityRunnable {
    public final int priority;
    /** The policy the thread runs under; null keeps the thread's own. */
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityRunnable(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
