package org.telegram.messenger;

/** A queue that runs posted work in order. */
public interface TaskQueue {
    boolean postRunnable(Runnable runnable);
}
