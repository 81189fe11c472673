package io.sentry.protocol;

/** Sentry's Contexts under its renamed name. */
public class e_2 extends Contexts {
}
