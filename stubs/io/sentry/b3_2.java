package io.sentry;

/** Stands for Sentry's NoOpSentryClient under its renamed name: the client of a scope that has none bound. */
public final class b3_2 implements h1_2 {
    public static final b3_2 instance = new b3_2();

    private b3_2() {
    }
}
