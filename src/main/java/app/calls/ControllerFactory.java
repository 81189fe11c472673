package app.calls;

/** Makes the controllers of the calls a {@link app.profiling.ProfilingAction} runs. */
public interface ControllerFactory {
}
