package io.sentry;

/**
 * Stands for Sentry's ScopeCallback under its renamed name, over the app's scope view
 * {@link c1_2}: {@code n} is run, called with the scope to read or change.
 */
public interface d4_2 {
    void n(c1_2 scope);
}
