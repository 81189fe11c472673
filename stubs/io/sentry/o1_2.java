package io.sentry;

/** Stands for Sentry's ISpan under its renamed name; the scope code only passes it on. */
public interface o1_2 {
}
