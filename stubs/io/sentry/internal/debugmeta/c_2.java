package io.sentry.internal.debugmeta;

/** Stands for Sentry's Scope.SessionPair (the ended and the started session) under its renamed name; the scope code only passes it on. */
public final class c_2 {
}
