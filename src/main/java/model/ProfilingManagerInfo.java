package model;

/** What a crash session keeps about the system's profiling: the trigger that was set for it. */
public final class ProfilingManagerInfo {
    public final ProfilingTrigger trigger;

    public ProfilingManagerInfo(ProfilingTrigger trigger) {
        this.trigger = trigger;
    }
}
