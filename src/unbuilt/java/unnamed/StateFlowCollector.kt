/*
 * Collects values into a MutableStateFlow held in a shared reference. The first value creates the
 * flow and completes the deferred with a handle pairing the flow with the scope's job. Later
 * values only overwrite the flow's value.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlin.jvm.internal.Ref

class StateFlowCollector(private val _flow: Ref.ObjectRef<MutableStateFlow<Any?>?>, private val scope: CoroutineScope, private val flowCompletableDeferred: CompletableDeferred<FlowHandle>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val flow = _flow.element
        if (flow != null) {
            flow.value = value
        } else {
            // First value: create the state flow and hand it out
            val stateFlow = MutableStateFlow(value)
            // The job extension throws IllegalStateException if the scope's context has no Job.
            val handle = FlowHandle(stateFlow, scope.coroutineContext.job)
            flowCompletableDeferred.complete(handle)
            _flow.element = stateFlow
        }
    }
}
