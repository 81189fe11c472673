package io.sentry;

/** Stands for Sentry's ISentryClient under its renamed name; the scope code only passes it on. */
public interface h1_2 {
}
