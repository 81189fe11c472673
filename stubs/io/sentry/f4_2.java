package io.sentry;

/** Sentry's ScopeType values under the renamed name the app's scope code compares them by. */
public class f4_2 {
    public static final ScopeType CURRENT = ScopeType.CURRENT;
    public static final ScopeType ISOLATION = ScopeType.ISOLATION;
    public static final ScopeType GLOBAL = ScopeType.GLOBAL;
    public static final ScopeType COMBINED = ScopeType.COMBINED;
}
