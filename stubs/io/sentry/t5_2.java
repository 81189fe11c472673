package io.sentry;

/**
 * Stands for a Sentry SDK type known only by its renamed name t5_2, which the app's merged code
 * implements but of which it calls no member.
 */
public interface t5_2 {
}
