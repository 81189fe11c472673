package app.dispatch;

/** Runs the tasks of a {@link app.profiling.ProfilingAction}. */
public interface TaskDispatcher {
}
