package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow into a ZipValueCollector built from the captured context, channel, collector, transform and job.
suspend fun ChannelFlowCollector(
    flow: Flow<Any?>,
    context: CoroutineContext,
    threadContext: Any?,
    channel: ReceiveChannel<Any?>,
    collector: FlowCollector<Any?>,
    transform: Function3<Any?, Any?, Any?, Any?>,
    job: CompletableJob,
) {
    // Every flow value goes to one ZipValueCollector; this returns when the flow completes, and an
    // exception from the collector propagates.
    flow.collect(ZipValueCollector(context, threadContext, channel, collector, transform, job))
}
