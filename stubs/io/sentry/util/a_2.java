package io.sentry.util;

import io.sentry.ISentryLifecycleToken;

/**
 * Stands for Sentry's {@link AutoClosableReentrantLock} under its renamed name: {@code e} takes
 * the lock, {@code close} lets it go.
 */
public final class a_2 implements AutoCloseable {
    private final AutoClosableReentrantLock lock = new AutoClosableReentrantLock();
    private ISentryLifecycleToken token;

    public void e() {
        token = lock.acquire();
    }

    @Override
    public void close() {
        token.close();
    }
}
