package actions;

/** {@link app.profiling.ProfilingAction} under the other package its callers name. */
public class ProfilingAction extends app.profiling.ProfilingAction {
}
