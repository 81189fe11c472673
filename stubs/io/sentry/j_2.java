package io.sentry;

/**
 * Stands for Sentry's CombinedContextsView (a final class) under its renamed name: the contexts of
 * the global, isolation and current scopes seen as one, a key of the current scope over the
 * isolation scope's over the global scope's.
 */
public final class j_2 extends io.sentry.protocol.e_2 {
    public final ScopeType defaultScopeType;

    public j_2(io.sentry.protocol.e_2 global, io.sentry.protocol.e_2 isolation, io.sentry.protocol.e_2 current, ScopeType defaultScopeType) {
        this.defaultScopeType = defaultScopeType;
        putAll(global);
        putAll(isolation);
        putAll(current);
    }
}
