package location;

import java.util.concurrent.Executor;

/**
 * Stands for the location library's direct executor (package-private there): {@code executor} runs
 * each task at once on the calling thread.
 */
public final class DirectExecutors {
    public static final Executor executor = Runnable::run;

    private DirectExecutors() {
    }
}
