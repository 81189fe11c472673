package dispatch.io;

/** Stands in for kotlinx.coroutines' scheduler Task: a block with its submission time and whether it blocks. */
public abstract class DispatchTask implements Runnable {
    public final long submissionTime;
    public final boolean blocking;

    protected DispatchTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
