package io.sentry;

/** Stands for Sentry's Scope.IWithPropagationContext under its renamed name; the scope code only passes it on. */
public interface y3_2 {
}
