package io.sentry;

/** Stands for Sentry's ITransaction under its renamed name; the scope code only passes it on. */
public interface m1_2 {
}
