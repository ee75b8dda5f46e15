@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Continuation that resumes a suspended [first] call on a flow.
 */
class FirstCollectContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var stateBits: Int = 0

    /**
     * This holds the latest resumption result for first() to read.
     */
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets the sign bit of stateBits, which marks this call as a resumption so
        // first() does not start a new collection.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        // Re-enters first() with this continuation; the flow is restored from the saved state
        val first: suspend Flow<Any?>.() -> Any? = Flow<Any?>::first
        return (first as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }

    var collector: FlowCollector<Any?>? = null

    var resultRef: Ref.ObjectRef<Any?>? = null
}
