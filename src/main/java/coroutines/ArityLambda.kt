/*
 * Adds a fixed arity to a continuation so it can act as a reflected function object.
 */
package coroutines

import kotlin.coroutines.Continuation

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda : ContinuationImpl, FunctionBase<Any?> {
    constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        _arity = arity
    }

    private val _arity: Int
    override val arity: Int get() = _arity

    /**
     * Without a completion, this renders as a lambda; otherwise it uses the continuation's own
     * text.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
