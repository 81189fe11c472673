package io.sentry.featureflags;

import io.sentry.protocol.k_2;

/** Stands for Sentry's IFeatureFlagBuffer under its renamed name. */
public interface b_2 {
    /** The flags held. */
    k_2 f();
}
