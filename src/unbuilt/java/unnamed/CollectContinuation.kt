/*
 * Holds the suspended state of a collect call on a SlotOwner, keeping the flow, collector, slot,
 * job and saved values across suspensions. On resume, invokeSuspend stores the result, sets the
 * sign bit of label and re-enters outerFlow.collect with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class CollectContinuation(
    val outerFlow: SlotOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var flow: SlotOwner? = null
    var collector: FlowCollector<*>? = null
    var source: SharedFlowSlotImpl? = null
    var job: Job? = null
    var savedPhase: Any? = null
    var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(invokeResult: Result<Any?>): Any? {
        this.result = invokeResult.value
        label = label or Int.MIN_VALUE
        return outerFlow.collect(null as FlowCollector<Any?>?, this)
    }
}
