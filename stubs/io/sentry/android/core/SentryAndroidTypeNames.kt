// sentry-android-core's feedback form (SentryUserFeedbackForm, an AlertDialog) under the renamed
// name that the app's callback hub uses (io.sentry.android.core.x1_2): the served class itself,
// named again. Its renamed member is in app/adapters/LibraryMembers.kt.
package io.sentry.android.core

typealias x1_2 = SentryUserFeedbackForm
