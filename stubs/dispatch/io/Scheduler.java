package dispatch.io;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Stands in for kotlinx.coroutines' CoroutineScheduler: a block goes in as a
 * {@link SchedulerTask} to kotlinx's own pools, the IO pool when it blocks, else the default one.
 */
public final class Scheduler {

    /** Runs {@code block} on a pool thread. */
    public void submit(Runnable block, boolean blocking) {
        SchedulerTask task = new SchedulerTask(System.nanoTime(), blocking, block);
        (blocking ? Dispatchers.getIO() : Dispatchers.getDefault()).dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
