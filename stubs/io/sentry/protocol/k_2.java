package io.sentry.protocol;

import java.util.List;

/** Stands for Sentry's FeatureFlags (a final class) under its renamed name: the flags of a buffer. */
public final class k_2 {
    public final List<Object> values;

    public k_2(List<Object> values) {
        this.values = values;
    }
}
