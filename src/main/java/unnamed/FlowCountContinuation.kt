/*
 * Holds the suspended state of Flow.count with a predicate: a counter reference, the last resumed
 * result and a label. When resumed, invokeSuspend records the result and flags the label. It then
 * calls count again with this continuation, so count resumes from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

// Continuation state of Flow.count(predicate)
internal class FlowCountContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var countRef: Ref.IntRef? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits, so the step index in label survives.
        label = label or Integer.MIN_VALUE
        // resumes count, which reads its saved state from this continuation
        val countWithPredicate: suspend Flow<Any?>.(suspend (Any?) -> Boolean) -> Int = Flow<Any?>::count
        @Suppress("UNCHECKED_CAST")
        return (countWithPredicate as (Flow<Any?>?, Any?, Continuation<Int>) -> Any?)(null, null, this as Continuation<Int>)
    }

}
