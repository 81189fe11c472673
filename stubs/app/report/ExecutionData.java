package app.report;

import java.util.List;

/**
 * What was executing at a crash: threads, the exception, the exit info, the request, the signal, the loaded binaries.
 * Stands in for a part of Crashlytics' report model (AutoValue classes of firebase-crashlytics,
 * whose builders and getters the app's renamed copy does not call): only the members it uses.
 */
public final class ExecutionData {
    public final List entries;
    public final ExceptionInfo exception;
    public final ExitInfo exitInfo;
    public final ApiRequest request;
    public final SignalInfo signal;
    public final List binaries;

    public ExecutionData(List entries, ExceptionInfo exception, ExitInfo exitInfo, ApiRequest request, SignalInfo signal, List binaries) {
        this.entries = entries;
        this.exception = exception;
        this.exitInfo = exitInfo;
        this.request = request;
        this.signal = signal;
        this.binaries = binaries;
    }
}
