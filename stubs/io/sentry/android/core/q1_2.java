package io.sentry.android.core;

/** Twin of sentry-android-core's SentryShakeDetector.Listener under its renamed name: {@code a} is onShake. */
public interface q1_2 extends SentryShakeDetector.Listener {
    void a();

    @Override
    default void onShake() {
        a();
    }
}
