// Kotlin's internal CompletedContinuation, which code outside the standard library can't name:
// what ContinuationImpl keeps once its intercepted continuation is released.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Marks a frame whose intercepted continuation was released: it can't be resumed any more. */
object ReleasedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
