/*
 * Collects a flow into a sending collector, cast so that values of any type pass through.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector

suspend fun FlowForwarder(flow: Flow<*>, collector: SendingCollector<*>) {
    flow.collect(collector as FlowCollector<Any?>)
}
