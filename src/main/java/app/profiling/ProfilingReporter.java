package app.profiling;

import android.os.ProfilingResult;
import android.util.Log;

import java.io.IOException;

import app.pipeline.ProfilingFileStore;

/** Keeps what the system's profiling produced for the crash sessions. */
public final class ProfilingReporter {
    public final ProfilingFileStore fileStore;
    /** Where the app-exception events of the crash sessions are logged. */
    public AppExceptionLogger eventLogger;

    public ProfilingReporter(ProfilingFileStore fileStore) {
        this.fileStore = fileStore;
    }

    /**
     * A profiling run of the session ended: a successful one's trace path and tag are kept in the
     * session's "profiling-result" file; a failed one is logged.
     */
    public static void handleProfilingResult(ProfilingReporter reporter, String sessionId, ProfilingResult result) {
        if (result.getErrorCode() != ProfilingResult.ERROR_NONE) {
            Log.w("FirebaseCrashlytics", "Profiling failed for " + sessionId + ": " + result.getErrorMessage());
            return;
        }
        try {
            ProfilingFileStore.writeTextFile(reporter.fileStore.files.sessionFile(sessionId, "profiling-result"),
                    result.getResultFilePath() + "\n" + result.getTag());
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist the profiling result of " + sessionId, e);
        }
    }
}
