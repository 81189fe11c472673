/*
 * Caches the interceptor-wrapped form of a continuation and clears it on release. intercepted()
 * builds and stores the wrapper once; releaseIntercepted() waits on the wrapper's state, then
 * marks the slot released.
 */
package coroutines

import be.a0_2
import be.n_2

import ge.a_2
import ge.f_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl : BaseContinuation {
    constructor(completion: Continuation<Any?>?) : super(completion) {
        // The context comes from the completion, so with a null completion, reading context
        // throws.
        _context = completion?.context
    }

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    @Transient
    private var intercepted: Continuation<Any?>? = null

    private val _context: CoroutineContext?

    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation<Any?> {
        return intercepted
            ?: (context[ContinuationInterceptor]?.let { f_2(it as a0_2, this) }
                ?: this).also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper distinct from this needs release; an unwrapped or unset slot is just
        // marked released.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as f_2<*>
            val updater = f_2.n
            // Spin while the reusable continuation is still claimed.
            while (updater.get(dispatched) === a_2.c) {
            }
            (updater.get(dispatched) as? n_2<*>)?.o()
        }
        this.intercepted = ReleasedContinuation
    }
}
