/*
 * Continuation for a suspending fold call. It keeps the ref, the last result and the state label
 * between suspensions, and when resumed it calls fold again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RefObjectContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // mark the resumption so the suspended state machine continues
        label = label or Int.MIN_VALUE
        return fold(null, null, null, this)
    }
}
