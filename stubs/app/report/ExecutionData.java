package app.report;

import java.util.List;

/**
 * What was executing at a crash: threads, the exception, the exit info, the signal, the loaded
 * binaries (the request it is made with is read by nothing, so it is not kept).
 * Stands in for a part of Crashlytics' report model (AutoValue classes of firebase-crashlytics,
 * whose builders and getters the app's renamed copy does not call): only the members it uses.
 */
public final class ExecutionData {
    public final List entries;
    public final ExceptionInfo exception;
    public final ExitInfo exitInfo;
    public final SignalInfo signal;
    public final List binaries;

    public ExecutionData(List entries, ExceptionInfo exception, ExitInfo exitInfo, ApiRequest request, SignalInfo signal, List binaries) {
        this.entries = entries;
        this.exception = exception;
        this.exitInfo = exitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
