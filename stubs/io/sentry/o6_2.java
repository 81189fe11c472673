package io.sentry;

/**
 * Stands for Sentry's Session (a final class) under its renamed name; the scope code only passes it
 * on. {@code a} is the time the session started (getStarted), null when unknown.
 */
public final class o6_2 {
    public java.util.Date a;
}
