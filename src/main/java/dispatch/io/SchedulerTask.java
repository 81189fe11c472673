/*
 * Wraps a Runnable as a scheduler task whose submission time and blocking flag live in
 * DispatchTask. Running the task just runs the block.
 */
package dispatch.io;

import coroutines.DebugUtils;

public final class SchedulerTask extends DispatchTask
{
    public final Runnable block;

    public SchedulerTask(
            long               submissionTime,
            boolean            blocking,
            Runnable           block)
    {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run()
    {
        block.run();
    }

    @Override
    public final String toString()
    {
        // Builds a debug label such as Task[Worker@1f2e, 1500, Non-blocking] from the block's
        // simple class name, its hex address, the submission time and the flag.
        StringBuilder sb = new StringBuilder();
        sb.append("Task[");
        Class<?> blockCls  = block.getClass();
        sb.append(blockCls.getSimpleName());
        sb.append('@');
        sb.append(DebugUtils.hexAddress(block));
        sb.append(", ");
        sb.append(submissionTime);
        sb.append(", ");
        sb.append(blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
