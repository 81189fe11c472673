package app.profiling;

import app.pipeline.ProfilingFileStore;

/** A crash-reporting session of the app's run and where it keeps its files. */
public final class ProfilingSession {
    public final ProfilingFileStore fileStore;

    public ProfilingSession(ProfilingFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
