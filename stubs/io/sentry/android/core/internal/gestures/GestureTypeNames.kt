// sentry-android-core's SentryGestureListener (a final class) under the renamed name that the
// app's callback hub uses (io.sentry.android.core.internal.gestures.g_2): the served class itself,
// named again.
package io.sentry.android.core.internal.gestures

typealias g_2 = SentryGestureListener
