package io.sentry.exception;

/**
 * Stands for Sentry's ExceptionMechanismException under the name the exception code uses: a
 * throwable {@code b} wrapped with its mechanism {@code a}, thread {@code c} and snapshot flag {@code d}.
 */
public final class a_2 extends RuntimeException {
    public final io.sentry.protocol.p_2 a;
    public final Throwable b;
    public final Thread c;
    public final boolean d;

    public a_2(io.sentry.protocol.p_2 mechanism, Throwable throwable, Thread thread, boolean snapshot) {
        a = mechanism;
        b = throwable;
        c = thread;
        d = snapshot;
    }
}
