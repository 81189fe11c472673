package ca;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Stands for the crash reporter's controller (Firebase Crashlytics, not served here): {@code m}
 * sends the cached reports, {@code e} is its background worker, {@code q} is completed once the
 * unsent reports are handled, {@code n} hands app-exception events to analytics.
 */
public class o_2 {
    public final ReportSender m;
    public final Worker e;
    public final TaskCompletionSource<Void> q = new TaskCompletionSource<>();
    public final Runnable n;

    public o_2(ReportSender sender, Worker worker, Runnable appExceptionLogger) {
        m = sender;
        e = worker;
        n = appExceptionLogger;
    }

    /** Sends the cached reports of the sessions, on {@code executor}. */
    public interface ReportSender {
        void g(String sessionId, Executor executor);
    }

    /** The controller's background worker: {@code a} is its executor. */
    public static final class Worker {
        public final Executor a;

        public Worker(Executor executor) {
            a = executor;
        }
    }

    /** Hands the app-exception events of the last sessions to analytics. */
    public static void b(o_2 controller) {
        controller.n.run();
    }
}
