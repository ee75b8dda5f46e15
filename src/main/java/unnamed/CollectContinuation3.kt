/*
 * Hands the collector to the flow's collect and returns that result as Any.
 */
package unnamed

suspend fun CollectContinuation3(flow: StreamFlow, collectCont: kotlinx.coroutines.flow.FlowCollector<Any>): Any =
    flow.collect(collectCont)
