package app.protocol;

/** The wire protocol a profiling upload speaks; handed to a {@link app.profiling.ProfilingAction}. */
public interface Protocol {
}
