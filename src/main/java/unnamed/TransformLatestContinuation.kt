/*
 * Invokes transform with collector as its receiver and value as its argument, suspending until it
 * returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <T, R> transformLatest(transform: suspend FlowCollector<R>.(value: T) -> Unit,
                                                   collector: FlowCollector<R>, value: T) {
    transform(collector, value)
}
