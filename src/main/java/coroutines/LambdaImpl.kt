/*
 * Adds a fixed arity to a suspend lambda, with arity and toString final so subclasses keep this
 * lambda rendering.
 */
package coroutines

import kotlin.coroutines.Continuation

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaImpl : SuspendLambda, FunctionBase<Any?> {
    constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        _arity = arity
    }

    /**
     * Kept as a plain JVM field with no getter.
     */
    @JvmField
    val _arity: Int
    final override val arity: Int get() = _arity

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
