/*
 * Continuation for a suspended select. On resume it stores the whole Result, sets the sign bit of
 * label, and calls b on the wrapped select with itself, so work goes on from this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.SelectImplementation

class SelectInvokeContinuation(val _select: SelectImplementation<*>, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var select: SelectImplementation<*>? = null

    var result: Any? = null

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return _select.b(this)
    }
}
