/*
 * This base dispatcher submits each block, with the submit flag false, to the Scheduler held in
 * its public field, so that field must be assigned before the first dispatch.
 */
package dispatch.io;

import coroutines.CoroutineDispatcher;

import context.CoroutineContext;

public abstract class SchedulerDispatcher extends CoroutineDispatcher
{
    public Scheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block)
    {
        Scheduler scheduler = this.scheduler;
        scheduler.submit(block, false);
    }
}
