package io.sentry.cache;

/** A listener of the app that gets a count each time it changes; {@code g} receives the count. */
public interface a_2 {
    void g(int value);
}
