package io.sentry;

/**
 * Stands for Sentry's SentryLevel under its renamed name; the scope code only passes it on.
 * {@code WARNING} is the served level of that name.
 */
public final class g5 {
    public static final SentryLevel WARNING = SentryLevel.WARNING;
}
