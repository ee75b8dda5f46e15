/*
 * Forwards each emitted value into a new ChannelCollectorJob, built with the stored channel,
 * collector, block and job. That job runs in the stored context without dispatching, with
 * threadContextValue passed for thread-context setup.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlin.coroutines.CoroutineContext

class ChannelFlowCollector3(
    val context: CoroutineContext,
    val threadContextValue: Any,
    val channel: ReceiveChannel<*>,
    val collector: FlowCollector<*>,
    val block: Function3<*, *, *, *>,
    val job: CompletableJob
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        withContextUndispatched(
            context, Unit, threadContextValue, ChannelCollectorJob(
                channel, collector, block, value, job, null
            )
        )
    }
}
