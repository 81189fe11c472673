package sync;

import java.util.concurrent.Semaphore;

/** Stands for a coroutine Mutex: one holder at a time, released by unlock from any thread. */
public class AsyncMutex {
    private final Semaphore permit = new Semaphore(1);

    public void lock() throws InterruptedException {
        permit.acquire();
    }

    /** Releases the mutex; owner is the token it was locked with (null for none). */
    public void unlock(Object owner) {
        permit.release();
    }
}
