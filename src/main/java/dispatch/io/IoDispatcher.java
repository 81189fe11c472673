/*
 * Routes coroutine work submitted to the IO dispatcher to a parallelism-limited view of
 * LimitedIoDispatcher, which hands each block to the shared default scheduler. A single instance
 * exists. Both execute and dispatch end in parallelDispatcher, which is built once in the static
 * initializer. close always throws, so this shared dispatcher cannot be shut down through this
 * class.
 */
package dispatch.io;

import coroutines.CoroutineDispatcher;
import coroutines.LimitedDispatcher;

import internal.ParallelismConfig;
import internal.SystemProperties;

import context.CoroutineContext;
import context.EmptyContext;

import java.util.concurrent.Executor;

public final class IoDispatcher extends CoroutineDispatcher implements Executor
{
    public static final IoDispatcher instance = new IoDispatcher();
    public static final LimitedDispatcher parallelDispatcher;

    /**
     * The limit comes from the io parallelism system property, and without it the default applies:
     * a defaultParallelism of 8 gives 64, and 128 gives 128. A limit at or above
     * IoConstants.maxParallelism yields the unwrapped LimitedIoDispatcher itself.
     */
    static
    {
        LimitedIoDispatcher limited = LimitedIoDispatcher.instance;
        int parallelism = ParallelismConfig.defaultParallelism;
        // default is the larger of 64 and defaultParallelism
        parallelDispatcher = limited.limitedParallelism
        (
                SystemProperties.getInt
                (
                        64 >= parallelism ? 64 : parallelism,
                        12,
                        "kotlinx.coroutines.io.parallelism"
                )
        );
    }

    @Override
    public final void execute(Runnable command)
    {
        // This is the Executor entry point, so the block runs with an empty coroutine context.
        dispatch(EmptyContext.value, command);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block)
    {
        parallelDispatcher.dispatch(context, block);
    }

    @Override
    public final void close()
    {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final String toString()
    {
        return "Dispatchers.IO";
    }
}
