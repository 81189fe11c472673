package app.profiling;

import android.os.Bundle;

/** Logs an app-exception event, with {@code params} saying what kind of exception and when. */
public interface AppExceptionLogger {
    void logEvent(Bundle params);
}
