package app.calls;

/** Makes the calls a {@link app.profiling.ProfilingAction} sends. */
public interface CallFactory {
}
