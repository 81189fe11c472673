package io.sentry.featureflags;

import io.sentry.protocol.k_2;

/** Stands for Sentry's NoOpFeatureFlagBuffer under its renamed name: holds no flags. */
public final class c_2 implements b_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    @Override
    public k_2 f() {
        return null;
    }
}
