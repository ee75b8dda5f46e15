/*
 * Wraps a flow as a suspending coroutine block that collects it to completion and ignores every
 * emitted value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class CollectFlowLambda(
    private val flow: Flow<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect()
    }
}
