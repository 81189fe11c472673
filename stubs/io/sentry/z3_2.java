package io.sentry;

/** Stands for Sentry's Scope.IWithSession under its renamed name; the scope code only passes it on. */
public interface z3_2 {
}
