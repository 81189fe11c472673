package org.telegram.messenger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A named background thread that runs posted work in order, now or after a delay. */
public class DispatchQueue implements TaskQueue {
    private final ScheduledExecutorService executor;
    private final ConcurrentHashMap<Runnable, ScheduledFuture<?>> scheduled = new ConcurrentHashMap<>();

    public DispatchQueue(String name) {
        executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public boolean postRunnable(Runnable runnable) {
        return postRunnable(runnable, 0);
    }

    public boolean postRunnable(Runnable runnable, long delay) {
        final ScheduledFuture<?>[] future = new ScheduledFuture<?>[1];
        synchronized (scheduled) {
            future[0] = executor.schedule(() -> {
                synchronized (scheduled) {
                    scheduled.remove(runnable, future[0]);
                }
                try {
                    runnable.run();
                } catch (Throwable e) {
                    FileLog.e(e);
                }
            }, delay, TimeUnit.MILLISECONDS);
            scheduled.put(runnable, future[0]);
        }
        return true;
    }

    /** Drops the runnable if it has not started yet. */
    public void cancelRunnable(Runnable runnable) {
        ScheduledFuture<?> future = scheduled.remove(runnable);
        if (future != null) {
            future.cancel(false);
        }
    }

    public void a(Runnable runnable) {
        cancelRunnable(runnable);
    }

    public boolean c(Runnable runnable) {
        return postRunnable(runnable);
    }

    public boolean d(Runnable runnable, long delay) {
        return postRunnable(runnable, delay);
    }
}
