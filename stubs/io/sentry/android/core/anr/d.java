package io.sentry.android.core.anr;

/** Stands for a renamed holder of sentry-android-core: {@code b} is what it holds (a resource factory). */
public final class d {
    public final Object b;

    public d(Object b) {
        this.b = b;
    }
}
