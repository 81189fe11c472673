package io.sentry.protocol;

/** Stands for Sentry's User (a final class) under its renamed name; the scope code only passes it on. */
public final class j0_2 {
}
