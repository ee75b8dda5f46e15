/*
 * Wraps a shared flow so that every collector is wrapped in a SubscribedFlowCollector running the
 * block, while the replay cache comes straight from the wrapped flow.
 */
package unnamed

import kotlinx.coroutines.flow.SubscribedFlowCollector

public class SubscribedSharedFlow<T>(
    val sharedFlow: kotlinx.coroutines.flow.SharedFlow<T>,
    val block: suspend kotlinx.coroutines.flow.FlowCollector<T>.() -> Unit
) : kotlinx.coroutines.flow.SharedFlow<T> {
    override val replayCache: kotlin.collections.List<T>
        get() = sharedFlow.replayCache

    public override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>): Nothing {
        sharedFlow.collect(SubscribedFlowCollector<T>(collector, block))
    }
}
