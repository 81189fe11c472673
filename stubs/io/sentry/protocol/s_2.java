package io.sentry.protocol;

/** Stands for Sentry's Request (a final class) under its renamed name; the scope code only passes it on. */
public final class s_2 {
}
