// Renamed members of served library classes, under the names that CallbackAdapter uses. Each is
// one call of the class's public API that does that work. Where the class keeps the state private
// with no public accessor (FeedbackShakeIntegration's current activity, options and dialog check,
// SentryTracer's performance collector, finish status and transaction options,
// SentryUserFeedbackForm's picked screenshot), it is read or written by its real field or method
// name through reflection, here and nowhere else.
package app.adapters

import android.app.Activity
import android.net.Uri
import com.google.android.gms.common.api.Status
import io.sentry.CompositePerformanceCollector
import io.sentry.ILogger
import io.sentry.ISpan
import io.sentry.SentryDate
import io.sentry.SentryLevel
import io.sentry.SentryTracer
import io.sentry.Span
import io.sentry.SpanStatus
import io.sentry.TransactionOptions
import io.sentry.android.core.AppState
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.SentryUserFeedbackForm
import java.lang.ref.WeakReference

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The activity the shake integration currently watches (currentActivityRef). */
internal val FeedbackShakeIntegration.e: WeakReference<*>?
    get() = privateField(FeedbackShakeIntegration::class.java, "currentActivityRef") as WeakReference<*>?

/** The shake integration's options, null before it is registered. */
internal val FeedbackShakeIntegration.c: Any?
    get() = privateField(FeedbackShakeIntegration::class.java, "options")

/** Whether a shake opens the feedback form. */
internal val FeedbackShakeIntegration.d: Boolean
    get() = isOnShakeEnabled

/** Whether a feedback dialog already shows on [activity] (hasDialogOn). */
internal fun FeedbackShakeIntegration.h(activity: Activity): Boolean =
    FeedbackShakeIntegration::class.java.getDeclaredMethod("hasDialogOn", Activity::class.java)
        .apply { isAccessible = true }.invoke(this, activity) as Boolean

/** Whether the app is in the background; null while unknown. */
internal val AppState.d: Boolean?
    get() = isInBackground

/** Logs [message] at [level] with [throwable]. */
internal fun ILogger.i(level: SentryLevel, message: String, throwable: Throwable?) =
    log(level, message, throwable)

/** Logs [message] at [level], formatted with [args]. */
internal fun ILogger.p(level: SentryLevel, message: String, vararg args: Any?) =
    log(level, message, *args)

/** The feedback form's picked screenshot (selectedImageUri). */
internal var SentryUserFeedbackForm.n: Uri?
    get() = privateField(SentryUserFeedbackForm::class.java, "selectedImageUri") as Uri?
    set(value) {
        SentryUserFeedbackForm::class.java.getDeclaredField("selectedImageUri")
            .apply { isAccessible = true }.set(this, value)
    }

/** The tracer's performance collector, told of each finished span; null without one. */
internal val SentryTracer.q: CompositePerformanceCollector?
    get() = privateField(SentryTracer::class.java, "compositePerformanceCollector") as CompositePerformanceCollector?

/** Tells the collector that [span] finished. */
internal fun CompositePerformanceCollector.b(span: ISpan?) = onSpanFinished(span!!)

/** The tracer's finish status: [a] whether it is finishing, [b] the status it finishes with. */
internal class TracerFinishStatus(val a: Boolean, val b: SpanStatus?)

/** The tracer's finish status (finishStatus, of the package-private FinishStatus). */
internal val SentryTracer.f: TracerFinishStatus
    get() {
        val status = privateField(SentryTracer::class.java, "finishStatus")!!
        return TracerFinishStatus(
            status.privateField(status.javaClass, "isFinishing") as Boolean,
            status.privateField(status.javaClass, "spanStatus") as SpanStatus?
        )
    }

/** The options the tracer was started with (transactionOptions). */
internal val SentryTracer.r: TransactionOptions
    get() = privateField(SentryTracer::class.java, "transactionOptions") as TransactionOptions

/** The tracer's child spans. */
internal val SentryTracer.c: List<Span>
    get() = children

/** Schedules the idle finish of the tracer. */
internal fun SentryTracer.o() = scheduleFinish()

/** Finishes the tracer with [status] at [date] (now when null). */
internal fun SentryTracer.s(status: SpanStatus?, date: SentryDate?) = finish(status, date)

/** The idle timeout, null for a transaction that doesn't finish when idle. */
internal val TransactionOptions.n: Long?
    get() = idleTimeout

/** Whether the transaction waits for its children before finishing. */
internal val TransactionOptions.h: Boolean
    get() = isWaitForChildren

/** Whether the span is finished. */
internal val Span.f: Boolean
    get() = isFinished

/** When the span finished, null while it runs. */
internal val Span.b: SentryDate?
    get() = finishDate

/** The status code. */
internal val Status.a: Int
    get() = statusCode
