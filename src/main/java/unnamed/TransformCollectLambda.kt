/*
 * Casts owner to a suspending lambda that takes a scope and a collector, then calls it with both,
 * so it can emit into the given collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> transformCollectLambda(scope: CoroutineScope, owner: Any, collector : FlowCollector<T>) {
    (owner as suspend (CoroutineScope, FlowCollector<T>) -> Unit).invoke(scope, collector)
}
