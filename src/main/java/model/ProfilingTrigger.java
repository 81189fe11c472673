package model;

/** What started a profiling run: the system's trigger type (an anomaly, running out of memory...). */
public final class ProfilingTrigger {
    public final int type;

    public ProfilingTrigger(int type) {
        this.type = type;
    }
}
