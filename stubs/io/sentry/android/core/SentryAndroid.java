// Stand-in for Sentry's Android SDK class io.sentry.android.core.SentryAndroid, which only Sentry's
// AAR holds; hands on to the core SDK.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.Sentry;

public final class SentryAndroid {
    private SentryAndroid() {}

    /** Builds the options, lets the callback configure them and starts the core SDK with them. */
    public static void init(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        configuration.configure(options);
        Sentry.init(options);
    }
}
