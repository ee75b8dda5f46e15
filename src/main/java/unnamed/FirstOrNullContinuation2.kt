/*
 * Holds the state of a suspended predicate-based firstOrNull call, and re-enters that function
 * when it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/** Continuation of the predicate variant of [firstOrNull]. */
class FirstOrNullContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * A mutable holder kept across suspensions of the search.
     */
    @JvmField
    var foundRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var collector: FlowCollector<Any?>? = null

    @JvmField
    var suspendResult: Any? = null

    @JvmField
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result for firstOrNull to read when it re-enters.
        suspendResult = result.value
        // Setting the sign bit marks this continuation as resumed, so firstOrNull reads its saved
        // state instead of starting over.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // Re-enters firstOrNull, which picks up its state from this continuation
        val firstOrNullCall: suspend Flow<Any?>.(suspend (Any?) -> Boolean) -> Any? = Flow<Any?>::firstOrNull
        return (firstOrNullCall as Function3<Flow<Any?>?, (suspend (Any?) -> Boolean)?, Continuation<Any?>, Any?>)
            .invoke(null, null, this)
    }
}
