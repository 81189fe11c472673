package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands for Sentry's package-private MainLooperHandler under its renamed name: {@code a} is its
 * handler of the main thread's looper.
 */
public final class l0_2 {
    public final Object a = new Handler(Looper.getMainLooper());
}
