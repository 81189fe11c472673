package io.sentry.featureflags;

import io.sentry.protocol.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Sentry's FeatureFlagBuffer (a final class) under its renamed name: at most
 * {@code maxSize} flags, oldest first, in {@code a}.
 */
public final class a_2 implements b_2 {
    public final int maxSize;
    public final List<Object> a;

    public a_2(int maxSize, List<Object> a) {
        this.maxSize = maxSize;
        this.a = a;
    }

    @Override
    public k_2 f() {
        return new k_2(new ArrayList<>(a));
    }
}
