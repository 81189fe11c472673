package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands for sentry-android-core's LifecycleWatcher (a package-private class) under its renamed
 * name: {@code a} is the time, in milliseconds, that the last session was updated, 0 before any.
 */
public final class v0_2 {
    public final AtomicLong a = new AtomicLong();
}
