// Sentry's final classes SentryTracer and Span under the renamed names that the app's callback
// hub uses (io.sentry.m6_2, io.sentry.p6_2): the served classes themselves, named again. Their
// renamed members are in app/adapters/LibraryMembers.kt.
package io.sentry

typealias m6_2 = SentryTracer

typealias p6_2 = Span
