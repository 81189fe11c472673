package io.sentry;

/** Stands for Sentry's Breadcrumb (a final class) under its renamed name; the scope code only passes it on. */
public final class e_2 {
}
