/*
 * This dispatcher sends every block straight to the default dispatchers' scheduler and ignores the
 * context. Asking it for a limit returns the dispatcher itself once the limit reaches
 * IoConstants.maxParallelism, and otherwise returns the superclass's limited wrapper.
 */
package dispatch.io;

import coroutines.LimitedDispatcher;

import context.CoroutineContext;

import internal.SystemProperties;

public final class LimitedIoDispatcher extends LimitedDispatcher
{
    public static final LimitedIoDispatcher instance = new LimitedIoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block)
    {
        // The submit flag is true here, whereas SchedulerDispatcher passes false.
        DefaultDispatchers.instance.scheduler.submit(block, true);
    }

    @Override
    public final LimitedDispatcher limitedParallelism(int parallelism)
    {
        // Validation runs before the shortcut, so even very large values go through
        // checkParallelism first.
        SystemProperties.checkParallelism(parallelism);
        if (parallelism >= IoConstants.maxParallelism)
            return this;

        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString()
    {
        return "Dispatchers.IO";
    }
}
