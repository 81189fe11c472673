package app.profiling;

/** Takes a {@link ProfilingAction} to run it. */
public interface ActionHandler {
    void handle(ProfilingAction action);
}
