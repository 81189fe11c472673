// Stand-in for Sentry's Android SDK class io.sentry.android.core.SentryAndroidOptions, which only
// Sentry's AAR holds; hands on to the core SDK.
package io.sentry.android.core;

import io.sentry.SentryOptions;

/** The core {@link SentryOptions} plus the Android-only switches that callers set. */
public final class SentryAndroidOptions extends SentryOptions {
    private boolean attachScreenshot;
    private boolean attachViewHierarchy;

    public void setAttachScreenshot(boolean attachScreenshot) {
        this.attachScreenshot = attachScreenshot;
    }

    public void setAttachViewHierarchy(boolean attachViewHierarchy) {
        this.attachViewHierarchy = attachViewHierarchy;
    }
}
