/*
 * Holds the state for one suspended call of CollectingFlow.collect: receiver and flow keep their
 * values across the suspension, and result holds the resumed value. On resumption, collect is
 * called again with a null first argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.Flow

/**
 * Continuation of [CollectingFlow.collect]; the sign bit of [label] marks a resumption.
 */
class CollectContinuation2(
    @JvmField val owner: CollectingFlow,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var receiver: CollectingFlow? = null

    @JvmField
    var flow: Flow<*>? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set before collect is re-entered, so collect can tell this resumed call
        // from a fresh one.
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }

}
