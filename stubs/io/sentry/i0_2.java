package io.sentry;

/** Stands for Sentry's Hint (a final class) under its renamed name; the scope code only passes it on. */
public final class i0_2 {
}
