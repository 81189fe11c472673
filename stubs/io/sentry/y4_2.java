package io.sentry;

/** Stands for Sentry's SentryEvent (a final class) under its renamed name; the scope code only passes it on. */
public final class y4_2 {
}
