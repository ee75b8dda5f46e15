/*
 * Carries the state of a suspended shared-flow collection between resumptions: the flow it was
 * created with, plus mutable fields for a shared flow, collector, slot, job, last result and
 * label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.SharedFlowSlot

public class SharedFlowCollectContinuation(
    public val flow: SharedFlowImpl<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var sharedFlow: SharedFlowImpl<*>? = null

    public var collector: FlowCollector<*>? = null

    public var slot: SharedFlowSlot? = null

    public var job: Job? = null

    public var result: Any? = null

    public var label: Int = 0

    /**
     * Stores the incoming Result in the result field, then passes flow, a null collector and this
     * continuation to SharedFlowImpl.c, returning whatever that call returns.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the state machine as resumed before re-entering it
        label = label or Int.MIN_VALUE
        return SharedFlowImpl.c(flow, null as FlowCollector<*>?, this as Continuation<Unit>)
    }
}
