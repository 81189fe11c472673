package io.sentry;

/** Stands for Sentry's SentryLevel under its renamed name; the scope code only passes it on. */
public final class g5 {
}
