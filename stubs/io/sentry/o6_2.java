package io.sentry;

/** Stands for Sentry's Session (a final class) under its renamed name; the scope code only passes it on. */
public final class o6_2 {
}
