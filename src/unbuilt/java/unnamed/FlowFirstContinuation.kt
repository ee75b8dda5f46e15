/*
 * Continuation object for a suspended Flow.first(predicate) call. The predicate, collector and
 * label survive each suspension, and found is a shared Ref.ObjectRef cell that the collecting
 * lambda can write and first() can read afterwards. Resumption stores the outcome and re-enters
 * first() with a null receiver and predicate, relying on these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class FlowFirstContinuation(
    uCont: Continuation<Any?>
) : ContinuationImpl(uCont) {
    override fun invokeSuspend(result: Result<Any?>): Any? { label = label or Int.MIN_VALUE
        this.result = result.value
        // Resumes first() with this continuation; its state is restored from the fields below
        val first: suspend Flow<Any?>.(suspend (Any?) -> Boolean) -> Any? = Flow<Any?>::first
        return (first as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var predicate: Function2<*, *, *>? = null
    @JvmField var collector: FlowCollector<*>? = null
    @JvmField var found: Ref.ObjectRef<*>? = null
}
