package io.sentry.android.core.internal.util;

/** Stands for Sentry's {@link AndroidThreadChecker} under its renamed name: {@code c} is isMainThread. */
public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    public boolean c() {
        return AndroidThreadChecker.getInstance().isMainThread();
    }
}
