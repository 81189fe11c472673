package io.sentry;

/** Stands for Sentry's EventProcessor under its renamed name; the scope code only passes it on. */
public interface a4_2 {
}
