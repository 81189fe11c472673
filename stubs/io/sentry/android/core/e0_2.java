package io.sentry.android.core;

/** Stands for sentry-android-core's AppState under its renamed name: {@code e} is its instance. */
public final class e0_2 {
    public static final AppState e = AppState.getInstance();

    private e0_2() {
    }
}
