/*
 * Passes collection straight to the operator's flowCollect, with the given collector unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

public suspend fun <T> collectWith(collector: FlowCollector<T>, flow: ChannelFlowOperator<*, T>): Unit = flow.flowCollect(collector)
