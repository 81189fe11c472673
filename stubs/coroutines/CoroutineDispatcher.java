package coroutines;

import context.CoroutineContext;

/**
 * Stands in for kotlinx.coroutines' CoroutineDispatcher (with its executor form's close) in the
 * shape the app's copy of the IO dispatcher extends: {@link #dispatch} runs a block.
 */
public abstract class CoroutineDispatcher {

    /** Runs {@code block}, on a thread of the dispatcher's choice. */
    public abstract void dispatch(CoroutineContext context, Runnable block);

    /** Releases the threads the dispatcher owns; one that owns none has nothing to release. */
    public void close() {
    }
}
